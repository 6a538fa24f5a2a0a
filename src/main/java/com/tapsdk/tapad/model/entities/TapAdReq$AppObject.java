/*
 * Defines a protobuf-lite message describing an app, with five string fields numbered 1 to 5:
 * package name, app version, channel, aggregation channel and sha1. Each field is set by a static
 * method that takes the target message and the new value and refuses null. newBuilder and the
 * runtime's ordinal dispatch in a both start from the shared default instance registered in the
 * static initializer.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdReq$AppObject extends GeneratedMessageLite<TapAdReq$AppObject, TapAdReq$AppObject.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Every field starts non-null, which matches the setters, since none of them accepts null.
     */
    private TapAdReq$AppObject() {
        packageName_ = "";
        appVersion_ = "";
        channel_ = "";
        aggregationChannel_ = "";
        sha1_ = "";
    }

    public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
    private String packageName_;

    public static void setPackageName(TapAdReq$AppObject object,
            String value) {
        // For example, setPackageName(obj, null) throws NullPointerException here and leaves
        // obj.packageName_ unchanged. The other four setters follow the same pattern.
        value.getClass();

        object.packageName_ = value;
    }

    public static final int APP_VERSION_FIELD_NUMBER = 2;
    private String appVersion_;

    public static void setAppVersion(TapAdReq$AppObject object,
            String value) {
        value.getClass();

        object.appVersion_ = value;
    }

    public static final int CHANNEL_FIELD_NUMBER = 3;
    private String channel_;

    public static void setChannel(TapAdReq$AppObject object,
            String value) {
        value.getClass();

        object.channel_ = value;
    }

    public static final int AGGREGATION_CHANNEL_FIELD_NUMBER = 4;
    private String aggregationChannel_;

    public static void setAggregationChannel(TapAdReq$AppObject object,
            String value) {
        value.getClass();

        object.aggregationChannel_ = value;
    }

    public static final int SHA1_FIELD_NUMBER = 5;
    private String sha1_;

    /**
     * Stores the string as given; nothing here checks its length or format.
     */
    public static void setSha1(TapAdReq$AppObject object,
            String value) {
        value.getClass();

        object.sha1_ = value;
    }

    public static TapAdReq$AppObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns a builder whose starting message is DEFAULT_INSTANCE. It comes from the runtime's
     * builder creation, which calls case 4 below.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<TapAdReq$AppObject, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object a(com.tapsdk.tapad.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        // Ordinals 0 to 6 map in turn to: initialization state, setting that state (ignored),
        // layout, new message, new builder, default instance and parser.
        switch (method.ordinal()) {
            case 0: {
                // memoized initialization state
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            // The layout order matches field numbers 1 to 5. The runtime reads and writes the
            // fields by these names, so the strings must follow any rename.
            case 2: {
                // field layout
                Object[] objects = new Object[] {
                        "packageName_",
                        "appVersion_",
                        "channel_",
                        "aggregationChannel_",
                        "sha1_",
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new TapAdReq$AppObject();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // lazily created parser
                com.tapsdk.tapad.MessageParser<TapAdReq$AppObject> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdReq$AppObject.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TapAdReq$AppObject>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Reached only for an ordinal outside 0 to 6.
        throw new UnsupportedOperationException();
    }

    private static final TapAdReq$AppObject DEFAULT_INSTANCE;
    private static volatile com.tapsdk.tapad.MessageParser<TapAdReq$AppObject> PARSER;

    static {
        // The instance is created and assigned before registration, so DEFAULT_INSTANCE is already
        // set by the time other classes look it up by class.
        TapAdReq$AppObject defaultInstance = new TapAdReq$AppObject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$AppObject.class, defaultInstance);
    }
}
