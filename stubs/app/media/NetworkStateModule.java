// Stand-in for the ads SDK's module that provides the network state.
package app.media;

public class NetworkStateModule implements InstanceProvider<Object> {
  private final Object networkState = new Object();

  public Object provideNetworkState() {
    return networkState;
  }

  @Override
  public Object get() {
    return networkState;
  }
}
