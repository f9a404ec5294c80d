/*
 * get() reads each pending provider once, under the object's lock, caches the results in values
 * and empties pending; later calls return that same set.
 */
package app.components;

import app.tasks2.DispatchRunnable;

import deferred.ObservableValue;

import java.util.HashSet;
import java.util.Set;

/** Values of several providers: providers added before the first get() wait in pending. */
public final class ValueBuffer {
    public volatile Set<Object> values;
    public final Set<Object> pending = new HashSet<>();

    public void add(ObservableValue value) {
        new DispatchRunnable(this, value).run();
    }

    public synchronized Set<Object> get() {
        // Once values is set, providers added to pending afterwards are not read by get().
        if (values == null) {
            Set<Object> resolved = new HashSet<>();
            for (Object p : pending) {
                resolved.add(((ObservableValue) p).get());
            }
            pending.clear();
            values = resolved;
        }
        return values;
    }
}
