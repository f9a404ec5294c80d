// Stand-in for the protobuf enum verifier of ProtoConfig's type fields.
package app.media;

public final class ConfigTypes {
  public static final Object VERIFIER = new Object();
}
