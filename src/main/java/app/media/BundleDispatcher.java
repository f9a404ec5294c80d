/*
 * Merges each bundle passed to h into one shared extras Bundle, with new values replacing old ones
 * under the same key. It then passes BundleListener::onBundleChanged to the inherited O, and h is
 * synchronized on this instance.
 */
package app.media;

import android.os.Bundle;

import java.util.Set;

public final class BundleDispatcher extends com.google.android.gms.internal.ads.a2_2<BundleListener>
        implements com.google.android.gms.internal.ads.g0_2 {
    public final Bundle extras = new Bundle();

    public BundleDispatcher (Set<ListenerEntry<BundleListener>> listeners) {
        super(listeners);
    }

    @Override
    public final synchronized void h(String name, Bundle bundle) {
        this.extras.putAll(bundle);

        O(BundleListener::onBundleChanged);
    }
}
