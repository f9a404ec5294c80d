// Stand-in for protobuf-lite's ProtobufList.
package app.media;

import java.util.List;

public interface LiteList<E> extends List<E> {
}
