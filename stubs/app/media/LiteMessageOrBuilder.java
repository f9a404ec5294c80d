// Stand-in for protobuf-lite's MessageLiteOrBuilder.
package app.media;

public interface LiteMessageOrBuilder {
}
