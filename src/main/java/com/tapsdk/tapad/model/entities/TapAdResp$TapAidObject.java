/*
 * Message class with two text fields, a version string and an identifier string, both empty by
 * default. No getters are declared for them, and the only shown reference to either is by name in
 * the field table returned for ordinal 2 of a(). A shared DEFAULT_INSTANCE seeds the Builder, and
 * the PARSER for ordinal 6 is created lazily and then reused.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.bg;
import com.tapsdk.tapad.mc;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

    public final class TapAdResp$TapAidObject extends GeneratedMessageLite<TapAdResp$TapAidObject, TapAdResp$TapAidObject.Builder> implements mc {
        private static final TapAdResp$TapAidObject DEFAULT_INSTANCE = new TapAdResp$TapAidObject();
        private static volatile ze<TapAdResp$TapAidObject> PARSER;
        public static final int TAPAID_FIELD_NUMBER = 2;
        public static final int VERSION_FIELD_NUMBER = 1;
        /**
         * Both strings start empty and have no accessor in this class.
         */
        private String version_ = "";
        private String tapaid_ = "";

        static {
            GeneratedMessageLite.a(TapAdResp$TapAidObject.class, DEFAULT_INSTANCE);
        }

        private TapAdResp$TapAidObject() {
        }

        public static TapAdResp$TapAidObject getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        // Generated-message operations, selected by the ordinal of the requested method.
        @Override
        public final Object a(GeneratedMessageLite.e method) {
            switch (method.ordinal()) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The order follows VERSION_FIELD_NUMBER 1, then TAPAID_FIELD_NUMBER 2.
                    Object[] os = new Object[]{"version_", "tapaid_"};
                    return new bg(DEFAULT_INSTANCE, "", os);
                case 3:
                    return new TapAdResp$TapAidObject();
                case 4:
                    return new TapAdResp$TapAidObject.Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The volatile field is read a single time into cached, and a non-null value
                    // is returned without locking. Otherwise the class lock is taken and PARSER
                    // re-read, so only one parser is ever created.
                    ze cached = PARSER;
                    ze parser = cached;
                    if (cached == null) {
                        synchronized (TapAdResp$TapAidObject.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }

                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.a<TapAdResp$TapAidObject, Builder> implements mc {
            private Builder() {
                super(TapAdResp$TapAidObject.getDefaultInstance());
            }

            /**
             * Ignores its argument; a() calls it with 0, and it delegates to the private
             * constructor that seeds the builder from DEFAULT_INSTANCE.
             */
            public Builder(int unused) {
                this();
            }
        }
    }
