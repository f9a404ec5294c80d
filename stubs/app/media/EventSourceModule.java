// Stand-in for an ads SDK module providing the source of the event component.
package app.media;

public class EventSourceModule implements InstanceProvider<Object> {
  public final EventComponent component;

  public EventSourceModule(EventComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.source;
  }
}
