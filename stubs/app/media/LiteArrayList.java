// Stand-in for protobuf-lite's ProtobufArrayList and its empty instance.
package app.media;

import java.util.ArrayList;

public final class LiteArrayList<E> extends ArrayList<E> implements LiteList<E> {
  public static final LiteArrayList<Object> EMPTY = new LiteArrayList<>();
}
