// Stand-in for ProtoConfig's generated protobuf-lite builder.
package app.media;

public final class ProtoConfigBuilder {
  public ProtoConfigBuilder(Object unused) {
  }
}
