/*
 * A Runnable that delivers one event in one of two ways, fixed by the constructor used: kind 0 for
 * a b0_2 listener and kind 1 for an AnalyticsHandle. Kind 0 forwards the event id and both times
 * to the EventListener held in the listener's t. Kind 1 takes the last queued period and derives
 * an EventTime from it through the collector's F. It records that time under 1006 in u, then
 * queues event 1006 on the listener set v and flushes it.
 */
package app.media;

import com.google.android.gms.internal.ads.zzfoj;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class Task implements Runnable {

  public final int kind;
  public final Object target;
  public final int eventId;
  public final long elapsedMs;
  public final long loadDurationMs;

  public Task(
      com.google.android.gms.internal.ads.b0_2 listener,
      int eventId,
      long elapsedMs,
      long loadDurationMs
  ) {
    this.kind = 0;
    this.target = listener;
    this.eventId = eventId;
    this.elapsedMs = elapsedMs;
    this.loadDurationMs = loadDurationMs;
  }

  public Task(
      AnalyticsHandle renderer,
      int eventId,
      long elapsedMs,
      long loadDurationMs
  ) {
    this.kind = 1;
    this.target = renderer;
    this.eventId = eventId;
    this.elapsedMs = elapsedMs;
    this.loadDurationMs = loadDurationMs;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0 -> {
        com.google.android.gms.internal.ads.b0_2 listener = (com.google.android.gms.internal.ads.b0_2) target;
        EventListener events = (EventListener) listener.t;
        events.onEvent(eventId, elapsedMs, loadDurationMs);
      }
      default -> {
        com.google.android.gms.internal.ads.w1_2 collector =
            (com.google.android.gms.internal.ads.w1_2) ((AnalyticsHandle) target).collector;
        PeriodQueue queue = collector.t;

        // Takes the last queued period, if any.
        PeriodId lastPeriod;
        // An empty queue gives a null period, which is passed to F as it is.
        if (((zzfoj) queue.periods).isEmpty()) {
          lastPeriod = null;
        } else {
          zzfoj periods = (zzfoj) queue.periods;
          Object last;
          // Lists are read at their last index; other collections are walked to the end. The
          // do-while can call next before any hasNext check because the queue is already known to
          // be non-empty.
          if (periods instanceof List) {
            if (periods.isEmpty()) {
              throw new NoSuchElementException();
            }
            last = periods.get(periods.size() - 1);
          } else {
            Iterator iterator = periods.iterator();
            do {
              last = iterator.next();
            } while (iterator.hasNext());
          }
          lastPeriod = (PeriodId) last;
        }

        EventTime eventTime = collector.F(lastPeriod);

        EventAction action = new EventAction(eventTime, 4);
        collector.u.put(1006, eventTime);
        ListenerSet listeners = collector.v;
        listeners.queueEvent(1006, action);
        listeners.flushEvents();
      }
    }
  }
}
