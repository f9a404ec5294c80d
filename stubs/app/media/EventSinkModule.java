// Stand-in for an ads SDK module providing the sink of the event component.
package app.media;

public class EventSinkModule implements InstanceProvider<Object> {
  public final EventComponent component;

  public EventSinkModule(EventComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.sink;
  }
}
