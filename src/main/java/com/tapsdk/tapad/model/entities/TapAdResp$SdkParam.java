/*
 * Message class carrying a long version number and a String-to-String parameter map. The map field
 * starts as x.a() and is exposed only through getParamsMap, which wraps it in a read-only view.
 * The field table built in a() lists the map field together with a default entry that the nested
 * holder class creates on first use. A shared DEFAULT_INSTANCE feeds the Builder and the lazily
 * created PARSER.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.bg;
import com.tapsdk.tapad.mc;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.m0;
import com.tapsdk.tapad.protobuf.w;
import com.tapsdk.tapad.protobuf.x;
import com.tapsdk.tapad.ze;

import java.util.Collections;
import java.util.Map;

    public final class TapAdResp$SdkParam extends GeneratedMessageLite<TapAdResp$SdkParam, TapAdResp$SdkParam.Builder> implements mc {
        private static final TapAdResp$SdkParam DEFAULT_INSTANCE = new TapAdResp$SdkParam();
        public static final int PARAMS_FIELD_NUMBER = 2;
        private static volatile ze<TapAdResp$SdkParam> PARSER;
        public static final int SDK_PARAM_VERSION_FIELD_NUMBER = 1;
        private long sdkParamVersion_;
        /**
         * The stored map is never handed out directly by the shown getter, only wrapped.
         */
        private x<String, String> params_ = x.a();

        static {
            GeneratedMessageLite.a(TapAdResp$SdkParam.class, DEFAULT_INSTANCE);
        }

        private TapAdResp$SdkParam() {
        }

        public static TapAdResp$SdkParam getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TapAdResp$SdkParam defaultInstance() {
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
                    // The map field is followed by ParamsDefaultEntryHolder.paramsEntryDefault,
                    // much as list fields in the sibling messages are followed by their element
                    // class. The first read of that static field runs the holder's static
                    // initializer.
                    Object[] os = new Object[]{"sdkParamVersion_", "params_", ParamsDefaultEntryHolder.paramsEntryDefault};
                    return new bg(DEFAULT_INSTANCE, "", os);
                case 3:
                    return new TapAdResp$SdkParam();
                case 4:
                    return new TapAdResp$SdkParam.Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Double-checked creation: a non-null volatile read returns at once; otherwise
                    // the class lock is taken and PARSER re-read, so only one parser is built.
                    ze parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$SdkParam.class) {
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

        /**
         * Returns a view backed by the current params_ object. Any put, remove or clear through it
         * throws UnsupportedOperationException.
         */
        public final Map<String, String> getParamsMap() {
            return Collections.unmodifiableMap(this.params_);
        }

        public final long getSdkParamVersion() {
            return this.sdkParamVersion_;
        }

        public static final class Builder extends GeneratedMessageLite.a<TapAdResp$SdkParam, Builder> implements mc {
            private Builder() {
                super(TapAdResp$SdkParam.getDefaultInstance());
            }

            public Builder(int unused) {
                this();
            }
        }

        /**
         * Holder whose static initializer runs only when paramsEntryDefault is first read. The
         * entry is therefore built lazily and exactly once, under the JVM's class-initialization
         * locking.
         */
        public static final class ParamsDefaultEntryHolder {
            public static final w<String, String> paramsEntryDefault;

            static {
                // Static field read through a typed null reference; no instance is dereferenced.
                m0.a fieldType = ((m0.a) null).c;
                // The same fieldType value is passed as both arguments, matching a map whose keys
                // and values are both String.
                paramsEntryDefault = new w<>(fieldType, fieldType);
            }
        }
    }
