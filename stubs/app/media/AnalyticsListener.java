// Stand-in for the ads SDK's analytics listener.
package app.media;

public interface AnalyticsListener {
  void onEvent(EventTime time, int kind);
}
