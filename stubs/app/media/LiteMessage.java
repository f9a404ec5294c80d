// Stand-in for protobuf-lite's GeneratedMessageLite: default instances and dynamicMethod.
package app.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class LiteMessage<M extends LiteMessage<M, B>, B> {
  static final Map<Class<?>, Object> DEFAULTS = new ConcurrentHashMap<>();

  public static <T extends LiteMessage<?, ?>> void registerDefaultInstance(Class<T> type, T instance) {
    DEFAULTS.put(type, instance);
  }

  /**
   * Takes an int here, where protobuf-lite passes a MethodToInvoke enum.
   */
  public abstract Object dynamicMethod(int method, Object arg0, Object arg1);
}
