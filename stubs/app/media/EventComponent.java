// Stand-in for the ads SDK's event component: its sink, source and channel.
package app.media;

public final class EventComponent {
  public final Object sink = new Object();
  public final Object source = new Object();
  public final Object channel = new Object();
}
