// Stand-in for the ads SDK's bandwidth event listener.
package app.media;

public interface EventListener {
  void onEvent(int eventId, long elapsedMs, long loadDurationMs);
}
