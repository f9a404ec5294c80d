// Stand-in for the ads SDK's module that provides query info.
package app.media;

public class QueryInfoModule implements InstanceProvider<Object> {
  private final Object queryInfo = new Object();

  public Object provideQueryInfo() {
    return queryInfo;
  }

  @Override
  public Object get() {
    return queryInfo;
  }
}
