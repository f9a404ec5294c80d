/*
 * Defines a protobuf-lite style message with a label, a list of ConfigEntry values and three type
 * fields. One shared default instance is registered with LiteMessage in the static initializer.
 * dynamicMethod answers runtime requests by selector with the schema, a new message, a builder or
 * the default instance.
 */
package app.media;

import java.util.Objects;

public final class ProtoConfig extends LiteMessage<ProtoConfig, ProtoConfigBuilder> implements LiteMessageOrBuilder {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField_;
    private String label_;
    private LiteList<ConfigEntry> entries_;
    private int firstType_;
    private int secondType_;
    private int thirdType_;

    public ProtoConfig() {
        label_ = "";
        entries_ = (LiteList<ConfigEntry>) (LiteList) LiteArrayList.EMPTY;
        // The three type fields start at 1000, and entries start as the shared LiteArrayList.EMPTY
        // list.
        firstType_ = secondType_ = thirdType_ = 1000;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoConfig getDefaultInstanceShared() {
        return DEFAULT_INSTANCE;
    }

    public static void setLabel(ProtoConfig message, String label) {
        Objects.requireNonNull(label);
        // Bit 0 of bitField_ records that the label was set; a null label throws before either
        // field changes.
        message.bitField_ |= 1;
        message.label_ = label;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one: 1 returns byte 1, 3 the field schema, 4 a new
        // message, 5 a new builder, 6 the default instance, and any other value returns null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{
                    "",
                    "",
                    "",
                    ConfigEntry.class,
                    "",
                    ConfigTypes.VERIFIER,
                    "",
                    ConfigTypes.VERIFIER,
                    "",
                    ConfigTypes.VERIFIER
                });
            case 0:
                return Byte.valueOf((byte) 1);
            case 3:
                return new ProtoConfig();
            case 4:
                return new ProtoConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Both default getters return this same instance.
        ProtoConfig instance = new ProtoConfig();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ProtoConfig.class, instance);
    }
}
