// Stand-in for an ads SDK module providing the channel of the event component.
package app.media;

public class EventChannelModule implements InstanceProvider<Object> {
  public final EventComponent component;

  public EventChannelModule(EventComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.channel;
  }
}
