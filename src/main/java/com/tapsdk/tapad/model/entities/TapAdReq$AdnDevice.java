/*
 * Defines a protobuf-lite message for a device record with two strings, adnDid and appInstallId,
 * and a repeated list of TapAdReq$ATag entries. Values are written through static setters that
 * take the target message as their first argument. A shared default instance, made and registered
 * in the static initializer, backs getDefaultInstance, defaultInstance and newBuilder. The runtime
 * reaches the layout, instances, builders and the parser through the ordinal switch in a.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdReq$AdnDevice extends GeneratedMessageLite<TapAdReq$AdnDevice, TapAdReq$AdnDevice.Builder> implements
        MessageLiteOrBuilder {
    private TapAdReq$AdnDevice() {
        adnDid_ = "";
        appInstallId_ = "";
        // Starts as the shared empty protobuf list, which is not modifiable, so any code that adds
        // to it must first take a mutable copy.
        aTags_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static final int ADN_DID_FIELD_NUMBER = 1;
    private String adnDid_;

    public final String getAdnDid() {
        return adnDid_;
    }

    public static void setAdnDid(TapAdReq$AdnDevice device,
            String value) {
        // Calling getClass() on a null value throws NullPointerException before the assignment
        // runs, so the field keeps its old value and never becomes null through this setter.
        value.getClass();

        device.adnDid_ = value;
    }

    public static final int APP_INSTALL_ID_FIELD_NUMBER = 2;
    private String appInstallId_;

    public static void setAppInstallId(TapAdReq$AdnDevice device,
            String value) {
        value.getClass();

        device.appInstallId_ = value;
    }

    public static final int A_TAGS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<TapAdReq$ATag> aTags_;

    public static TapAdReq$AdnDevice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same shared object as getDefaultInstance.
     */
    public static TapAdReq$AdnDevice defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * createBuilder on the default instance goes through case 4 of a, which is why the cast to
     * this Builder holds.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<TapAdReq$AdnDevice, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object a(com.tapsdk.tapad.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0: {
                // memoized initialization state
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            // Hands RawMessageInfo the layout array together with the info string. In the array,
            // the list field is followed by TapAdReq$ATag.class, which gives the element type of
            // that repeated field.
            case 2: {
                // field layout
                Object[] objects = new Object[] {
                        "",
                        "appInstallId_",
                        "aTags_",
                        TapAdReq$ATag.class,
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new TapAdReq$AdnDevice();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // The parser is built at most once: a racing caller reads PARSER again inside the
            // class lock and reuses the one already stored.
            case 6: {
                // lazily created parser
                com.tapsdk.tapad.MessageParser<TapAdReq$AdnDevice> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdReq$AdnDevice.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TapAdReq$AdnDevice>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final TapAdReq$AdnDevice DEFAULT_INSTANCE;
    private static volatile com.tapsdk.tapad.MessageParser<TapAdReq$AdnDevice> PARSER;

    static {
        TapAdReq$AdnDevice defaultInstance = new TapAdReq$AdnDevice();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$AdnDevice.class, defaultInstance);
    }
}
