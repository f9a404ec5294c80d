/*
 * A Runnable that calls doNetworkCallIfNecessary on the given FirebaseInstallations, passing the
 * forceRefresh flag chosen at construction. It holds no other state, so it can be queued on any
 * executor.
 */
package deferred;

import com.google.firebase.installations.FirebaseInstallations;

/** The network step that follows an installation's id generation. */
public final class DelayedTask implements Runnable {
    private final FirebaseInstallations installations;
    /**
     * Fixed at construction, so each task always asks for the same kind of refresh.
     */
    private final boolean forceRefresh;

    public DelayedTask(FirebaseInstallations installations, boolean forceRefresh) {
        this.installations = installations;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        installations.doNetworkCallIfNecessary(forceRefresh);
    }
}
