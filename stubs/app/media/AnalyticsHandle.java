// Stand-in for the ads SDK's handle on an analytics collector.
package app.media;

public class AnalyticsHandle {
  public final Object collector;

  public AnalyticsHandle(Object collector) {
    this.collector = collector;
  }
}
