/*
 * Carries the SDK's own version details as a protobuf-lite message. Both setters take no value:
 * each writes a fixed literal into the given instance, so the reported code and name change only
 * by editing these methods. sdkParamVersion_ has no setter here and keeps its starting value
 * unless it is set another way. a and the static block follow the same default-instance pattern as
 * the other request messages.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdReq$SdkObject extends GeneratedMessageLite<TapAdReq$SdkObject, TapAdReq$SdkObject.Builder> implements MessageLiteOrBuilder {
    private static final TapAdReq$SdkObject DEFAULT_INSTANCE;
    private static volatile MessageParser<TapAdReq$SdkObject> PARSER = null;
    public static final int SDK_PARAM_VERSION_FIELD_NUMBER = 7;
    public static final int SDK_VERSION_CODE_FIELD_NUMBER = 1;
    public static final int SDK_VERSION_NAME_FIELD_NUMBER = 2;
    /**
     * Both numeric version fields are longs and start at 0.
     */
    private long sdkParamVersion_;
    private long sdkVersionCode_;
    private String sdkVersionName_ = "";

    private TapAdReq$SdkObject() {
    }


    public static final class Builder extends GeneratedMessageLite.Builder<TapAdReq$SdkObject, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdReq$SdkObject.DEFAULT_INSTANCE);
        }

        public Builder(int i) {
            this();
        }
    }

    public static TapAdReq$SdkObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.k();
    }

    public static void setSdkVersionCode(TapAdReq$SdkObject sdkObject) {
        // Writes the same literal on every call; a null sdkObject throws NullPointerException at
        // the field write.
        sdkObject.sdkVersionCode_ = 40204008;
    }

    public static void setSdkVersionName(TapAdReq$SdkObject sdkObject) {
        // Null check on the target only; the name is a literal, so there is no value to check.
        sdkObject.getClass();
        sdkObject.sdkVersionName_ = "4.2.4.8";
    }

    @Override // com.tapsdk.tapad.protobuf.GeneratedMessageLite
    public final Object a(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Names in schema position order: version code, version name, then param version.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"sdkVersionCode_", "sdkVersionName_", "sdkParamVersion_"});
            case 3:
                return new TapAdReq$SdkObject();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read once, and the class lock is
                // taken only while it is still null.
                MessageParser<TapAdReq$SdkObject> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TapAdReq$SdkObject.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class initialization, assigning and registering the default instance before
        // newBuilder or a can use it.
        TapAdReq$SdkObject defaultInstance = new TapAdReq$SdkObject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$SdkObject.class, defaultInstance);
    }
}
