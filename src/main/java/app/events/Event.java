/*
 * Carries one payload; publish gives each listener's executor a MultiRunnable built from that
 * listener entry and this event, so each listener's thread is set by its own executor.
 */
package app.events;

import app.tasks2.MultiRunnable;

import java.util.Map;
import java.util.concurrent.Executor;

public final class Event {
    public final Object payload;

    public Event(Object payload) {
        this.payload = payload;
    }

    /** Hands this event to each listener on the executor it was registered with. */
    public void publish(Map<EventListener, Executor> listeners) {
        for (Map.Entry<EventListener, Executor> entry : listeners.entrySet()) {
            entry.getValue().execute(new MultiRunnable(entry, this));
        }
    }
}
