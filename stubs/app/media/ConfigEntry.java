// Stand-in for the protobuf message of ProtoConfig's repeated entries.
package app.media;

public final class ConfigEntry {
}
