/*
 * Defines a protobuf-lite message that pairs a version string (field 1) with a caid string (field
 * 2). The class declares no setters of its own. The runtime reaches the field layout, new
 * instances, builders and a lazily created parser through the ordinal switch in a, all based on
 * the default instance registered in the static initializer.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdReq$CAID extends GeneratedMessageLite<TapAdReq$CAID, TapAdReq$CAID.Builder> implements
        MessageLiteOrBuilder {
    private TapAdReq$CAID() {
        version_ = "";
        caid_ = "";
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    private String version_;

    public static final int CAID_FIELD_NUMBER = 2;
    private String caid_;

    public static TapAdReq$CAID getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<TapAdReq$CAID, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Cases 3 and 4 return a new object on each call, while 5 and 6 return shared ones: the
     * default instance and the cached parser.
     */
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
            // Lists version_ then caid_, matching field numbers 1 and 2; the runtime binds to the
            // fields through these names.
            case 2: {
                // field layout
                Object[] objects = new Object[] {
                        "version_",
                        "caid_",
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new TapAdReq$CAID();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Parser creation is guarded, so concurrent first requests still store exactly one
            // DefaultInstanceBasedParser.
            case 6: {
                // lazily created parser
                com.tapsdk.tapad.MessageParser<TapAdReq$CAID> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdReq$CAID.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TapAdReq$CAID>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Any ordinal other than 0 through 6 ends here.
        throw new UnsupportedOperationException();
    }

    private static final TapAdReq$CAID DEFAULT_INSTANCE;
    private static volatile com.tapsdk.tapad.MessageParser<TapAdReq$CAID> PARSER;

    static {
        // Assigning DEFAULT_INSTANCE before registering it means the final field is already set by
        // the time the runtime can return it.
        TapAdReq$CAID defaultInstance = new TapAdReq$CAID();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$CAID.class, defaultInstance);
    }
}
