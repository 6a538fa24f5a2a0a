/*
 * Message class holding a long identifier, a text string and an integer icon code, each returned
 * unchanged by its getter. Unlike three of the sibling messages, it offers only getDefaultInstance
 * and no defaultInstance. Its shared DEFAULT_INSTANCE, with zero numbers and empty text, seeds the
 * Builder. The PARSER returned by a() is created lazily.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.bg;
import com.tapsdk.tapad.mc;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

    public final class TapAdResp$TagDetail extends GeneratedMessageLite<TapAdResp$TagDetail, TapAdResp$TagDetail.Builder> implements mc {
        /**
         * Built once by the private constructor, with tagId_ 0, iconType_ 0 and tagText_ empty.
         */
        private static final TapAdResp$TagDetail DEFAULT_INSTANCE = new TapAdResp$TagDetail();
        public static final int ICON_TYPE_FIELD_NUMBER = 3;
        private static volatile ze<TapAdResp$TagDetail> PARSER;
        public static final int TAG_ID_FIELD_NUMBER = 1;
        public static final int TAG_TEXT_FIELD_NUMBER = 2;
        private int iconType_;
        private long tagId_;
        private String tagText_ = "";

        static {
            GeneratedMessageLite.a(TapAdResp$TagDetail.class, DEFAULT_INSTANCE);
        }

        private TapAdResp$TagDetail() {
        }

        public static TapAdResp$TagDetail getDefaultInstance() {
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
                    // Names match field numbers 1, 2 and 3 in that order, even though iconType_ is
                    // declared first. The constants, not the declaration order, decide this list.
                    Object[] os = new Object[]{"tagId_", "tagText_", "iconType_"};
                    return new bg(DEFAULT_INSTANCE, "", os);
                case 3:
                    return new TapAdResp$TagDetail();
                case 4:
                    return new TapAdResp$TagDetail.Builder(0);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // The lock-free path reads the volatile PARSER. A null result takes the class
                    // lock and checks again before creating, so every caller shares one parser.
                    ze parser = PARSER;
                    if (parser == null) {
                        synchronized (TapAdResp$TagDetail.class) {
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
         * Returns the raw code, so a message that never set it reads as 0.
         */
        public final int getIconType() {
            return this.iconType_;
        }

        public final long getTagId() {
            return this.tagId_;
        }

        public final String getTagText() {
            return this.tagText_;
        }

        public static final class Builder extends GeneratedMessageLite.a<TapAdResp$TagDetail, Builder> implements mc {
            private Builder() {
                super(TapAdResp$TagDetail.getDefaultInstance());
            }

            /**
             * Ignores its argument and delegates to the private constructor, which starts the
             * builder from DEFAULT_INSTANCE; a() passes 0.
             */
            public Builder(int unused) {
                this();
            }
        }
    }
