// Stand-in for the ads SDK's analytics listener set: queued events reach listeners on flush.
package app.media;

import java.util.ArrayList;
import java.util.List;

public class ListenerSet {
  public final List<AnalyticsListener> listeners = new ArrayList<>();
  private final List<Runnable> queue = new ArrayList<>();

  public void queueEvent(int eventId, ListenerCallback<AnalyticsListener> event) {
    for (AnalyticsListener listener : listeners) {
      queue.add(() -> event.accept(listener));
    }
  }

  public void flushEvents() {
    List<Runnable> events = new ArrayList<>(queue);
    queue.clear();
    for (Runnable r : events) {
      r.run();
    }
  }
}
