// Stand-in for androidx.window's shrunk sidecar backend (i_2): its layout callback wrapper b_2.
package androidx.window.layout;

import androidx.core.util.Consumer;

import app.tasks2.MultiRunnable;

import java.util.concurrent.Executor;

public final class i_2 {
    /** Hands each new layout info to the callback on the executor. */
    public static final class b_2 {
        public final Executor a;
        public final Consumer<n_2> c;

        public b_2(Executor executor, Consumer<n_2> callback) {
            a = executor;
            c = callback;
        }

        public void accept(n_2 info) {
            a.execute(new MultiRunnable(this, info));
        }
    }
}
