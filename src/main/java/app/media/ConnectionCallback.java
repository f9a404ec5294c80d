/*
 * On j0, builds one ConnectedRequest from the stored connection's client, the payload and the
 * result holder, and submits it to AdExecutors.TASK_EXECUTOR. It then registers a FutureCompletion
 * for the returned future on AdExecutors.CALLBACK_EXECUTOR. That work runs while holding
 * connection.d as a lock and is guarded by connection.b; W ignores its argument.
 */
package app.media;

import android.os.Bundle;

import callbacks.FutureCompletion;
import com.google.android.gms.internal.ads.zzayn;
import requests.ConnectedRequest;

public final class ConnectionCallback implements com.google.android.gms.common.internal.b_2.a_2 {
    public final com.google.android.gms.internal.ads.s_2 connection;
    public final zzayn payload;
    public final com.google.android.gms.internal.ads.c1_2 resultHolder;

    public ConnectionCallback(com.google.android.gms.internal.ads.s_2 connection, zzayn payload,
            com.google.android.gms.internal.ads.c1_2 resultHolder) {
        this.connection = connection;
        this.payload = payload;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void W(int i) {
    }

    @Override
    public final void j0(Bundle bundle) {
        synchronized (this.connection.d) {
            if (this.connection.b) {
                return;
            }

            // b is set before the client check, so after any j0 call gets this far, later calls
            // return at once even if no request was submitted.
            this.connection.b = true;

            final ServiceClient client = this.connection.a;
            if (client == null) {
                return;
            }

            ConnectedRequest request = new ConnectedRequest(
                this,
                client,
                this.payload,
                this.resultHolder);

            TaskFuture future = ((SubmittingExecutor) AdExecutors.TASK_EXECUTOR).submit(request);

            this.resultHolder.a.g(new FutureCompletion(this.resultHolder, future),
                AdExecutors.CALLBACK_EXECUTOR);
        }
    }
}
