// Stand-in for the ads SDK's analytics event sent to each listener.
package app.media;

public final class EventAction implements ListenerCallback<AnalyticsListener> {
  public final EventTime time;
  public final int kind;

  public EventAction(EventTime time, int kind) {
    this.time = time;
    this.kind = kind;
  }

  @Override
  public void accept(AnalyticsListener listener) {
    listener.onEvent(time, kind);
  }
}
