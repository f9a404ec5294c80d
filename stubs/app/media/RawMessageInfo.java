// Stand-in for protobuf-lite's RawMessageInfo: default instance, field info and objects.
package app.media;

public final class RawMessageInfo {
  public final Object defaultInstance;
  public final String info;
  public final Object[] objects;

  public RawMessageInfo(Object defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;
  }
}
