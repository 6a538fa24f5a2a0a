/*
 * Message class carrying five integer style settings, each zero by default. Each setting is
 * returned unchanged by its own getter, with no mapping or range check. A DEFAULT_INSTANCE with
 * every field at zero is built at class load. It backs both static accessors, the Builder's
 * starting state and the field table that a() hands out. The PARSER for ordinal 6 is created on
 * first request and then reused.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.bg;
import com.tapsdk.tapad.mc;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

    public final class TapAdResp$RenderStyles extends GeneratedMessageLite<TapAdResp$RenderStyles, TapAdResp$RenderStyles.Builder> implements mc {
        public static final int AD_SPACE_STYLE_FIELD_NUMBER = 3;
        public static final int ICON_STYLE_FIELD_NUMBER = 5;
        public static final int INSTALL_STYLE_FIELD_NUMBER = 2;
        /**
         * Built by the private constructor, so all five ints are zero. getDefaultInstance and
         * defaultInstance return this same object.
         */
        private static final TapAdResp$RenderStyles DEFAULT_INSTANCE = new TapAdResp$RenderStyles();
        private static volatile ze<TapAdResp$RenderStyles> PARSER;
        public static final int SCREEN_ORIENTATION_FIELD_NUMBER = 4;
        public static final int SKIP_STYLE_FIELD_NUMBER = 1;
        private int adSpaceStyle_;
        private int iconStyle_;
        private int installStyle_;
        private int screenOrientation_;
        private int skipStyle_;

        static {
            GeneratedMessageLite.a(TapAdResp$RenderStyles.class, DEFAULT_INSTANCE);
        }

        private TapAdResp$RenderStyles() {
        }

        public static TapAdResp$RenderStyles getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static TapAdResp$RenderStyles defaultInstance() {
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
                    // Names follow the field-number constants: skipStyle_ 1, installStyle_ 2,
                    // adSpaceStyle_ 3, screenOrientation_ 4 and iconStyle_ 5. This differs from
                    // declaration order, so keep the array in step with the constants, not with
                    // the declarations.
                    Object[] os = new Object[]{"skipStyle_", "installStyle_", "adSpaceStyle_", "screenOrientation_", "iconStyle_"};
                    return new bg(DEFAULT_INSTANCE, "", os);
                case 3:
                    return new TapAdResp$RenderStyles();
                case 4:
                    return new TapAdResp$RenderStyles.Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // Reads the volatile field once without a lock. Only when it is null does the
                    // code take the class lock and re-read, so racing first callers build a single
                    // parser and share it.
                    ze parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$RenderStyles.class) {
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
         * Returns the raw stored number, which reads as 0 when unset; any meaning of the values is
         * left to callers.
         */
        public final int getAdSpaceStyle() {
            return this.adSpaceStyle_;
        }

        public final int getIconStyle() {
            return this.iconStyle_;
        }

        public final int getInstallStyle() {
            return this.installStyle_;
        }

        public final int getScreenOrientation() {
            return this.screenOrientation_;
        }

        public final int getSkipStyle() {
            return this.skipStyle_;
        }

        public static final class Builder extends GeneratedMessageLite.a<TapAdResp$RenderStyles, Builder> implements mc {
            private Builder() {
                super(TapAdResp$RenderStyles.getDefaultInstance());
            }

            /**
             * Ignores its argument and delegates to the private constructor, which seeds the
             * builder from DEFAULT_INSTANCE; a() calls it with 0.
             */
            public Builder(int unused) {
                this();
            }
        }
    }
