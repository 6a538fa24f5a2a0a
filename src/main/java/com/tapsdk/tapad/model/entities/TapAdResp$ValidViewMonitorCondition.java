/*
 * Defines a protobuf-lite message with six int fields and one repeated field of enum keys, which
 * is kept as raw integers. The protobuf runtime works the class through the overridden a method,
 * asking by ordinal for new instances, a Builder, the shared DEFAULT_INSTANCE or a parser that is
 * created once and cached. The int getters return stored fields directly. The key list becomes
 * ValidViewMonitorKey values only when read through getValidKeyList and the static converter.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.ValidViewMonitorKey;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.p;
import com.tapsdk.tapad.MessageParser;

public final class TapAdResp$ValidViewMonitorCondition extends GeneratedMessageLite<TapAdResp$ValidViewMonitorCondition, TapAdResp$ValidViewMonitorCondition.Builder> implements MessageLiteOrBuilder {
    public static final int AD_AREA_PERCENT_FIELD_NUMBER = 2;
    public static final int AD_DISPLAY_MILLISECONDS_FIELD_NUMBER = 5;
    public static final int AD_WIDTH_PIXEL_FIELD_NUMBER = 3;
    public static final int IMAGE_DISPLAY_MILLISECONDS_FIELD_NUMBER = 4;
    private static volatile MessageParser<TapAdResp$ValidViewMonitorCondition> PARSER;
    public static final int SCREEN_AREA_PERCENT_FIELD_NUMBER = 1;
    public static final int VALID_KEY_FIELD_NUMBER = 7;
    public static final int VIDEO_PLAY_MILLISECONDS_FIELD_NUMBER = 6;
    // Maps raw enum numbers to keys; unknown numbers become UNRECOGNIZED.
    private static final p.d.a<Integer, ValidViewMonitorKey> validKey_converter_ = new p.d.a() {
        @Override
        public final Object a(Object valueRaw) {
            ValidViewMonitorKey r1 = null;
            // Key numbers start at 0, one below the matching field numbers. A raw 3 yields
            // IMAGE_DISPLAY_MILLISECONDS, whose field number is 4. A raw 9 matches no case, leaves
            // r1 null and becomes UNRECOGNIZED, so the converter never returns null.
            switch (((Integer) valueRaw).intValue()) {
                case 0:
                    r1 = ValidViewMonitorKey.SCREEN_AREA_PERCENT;
                    break;
                case 1:
                    r1 = ValidViewMonitorKey.AD_AREA_PERCENT;
                    break;
                case 2:
                    r1 = ValidViewMonitorKey.AD_WIDTH_PIXEL;
                    break;
                case 3:
                    r1 = ValidViewMonitorKey.IMAGE_DISPLAY_MILLISECONDS;
                    break;
                case 4:
                    r1 = ValidViewMonitorKey.AD_DISPLAY_MILLISECONDS;
                    break;
                case 5:
                    r1 = ValidViewMonitorKey.VIDEO_PLAY_MILLISECONDS;
                    break;
            }
            return r1 == null ? ValidViewMonitorKey.UNRECOGNIZED : r1;
        }
    };
    private static final TapAdResp$ValidViewMonitorCondition DEFAULT_INSTANCE = new TapAdResp$ValidViewMonitorCondition();
    private int adAreaPercent_;
    private int adDisplayMilliseconds_;
    private int adWidthPixel_;
    private int imageDisplayMilliseconds_;
    private int screenAreaPercent_;
    private int validKeyMemoizedSerializedSize;
    private int videoPlayMilliseconds_;
    /**
     * Keeps the keys as their raw numbers, unknown ones included; they are mapped to enum values
     * only when getValidKeyList is called.
     */
    private p.c validKey_ = GeneratedMessageLite.l();

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is passed here; moving this block above that field would pass null.
        GeneratedMessageLite.a(TapAdResp$ValidViewMonitorCondition.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so new objects come only from DEFAULT_INSTANCE and from ordinal 3 of a.
     */
    private TapAdResp$ValidViewMonitorCondition() {
    }

    public static TapAdResp$ValidViewMonitorCondition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TapAdResp$ValidViewMonitorCondition getDefaultInstanceAlias() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the protobuf runtime's per-message operations by their ordinal.
    @Override
    public final Object a(GeneratedMessageLite.e methodToInvoke) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Names are listed in field-number order, from screenAreaPercent_ as 1 to
                // validKey_ as 7, matching the *_FIELD_NUMBER constants above.
                Object[] fieldNames = {"screenAreaPercent_", "adAreaPercent_", "adWidthPixel_", "imageDisplayMilliseconds_",
                        "adDisplayMilliseconds_", "videoPlayMilliseconds_", "validKey_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3:
                return new TapAdResp$ValidViewMonitorCondition();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the second read under the class lock keeps two racing threads from each creating
                // and publishing their own parser.
                MessageParser<TapAdResp$ValidViewMonitorCondition> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdResp$ValidViewMonitorCondition.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Builds a new object on every call that pairs validKey_ with validKey_converter_, so callers
     * see ValidViewMonitorKey values while the raw numbers stay in validKey_.
     */
    public final p.d getValidKeyList() {
        return new p.d<>(this.validKey_, validKey_converter_);
    }

    public final int getScreenAreaPercent() {
        return this.screenAreaPercent_;
    }

    public final int getAdAreaPercent() {
        return this.adAreaPercent_;
    }

    public final int getAdWidthPixel() {
        return this.adWidthPixel_;
    }

    public final int getImageDisplayMilliseconds() {
        return this.imageDisplayMilliseconds_;
    }

    public final int getAdDisplayMilliseconds() {
        return this.adDisplayMilliseconds_;
    }

    public final int getVideoPlayMilliseconds() {
        return this.videoPlayMilliseconds_;
    }

    public static final class Builder extends GeneratedMessageLite.a<TapAdResp$ValidViewMonitorCondition, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$ValidViewMonitorCondition.getDefaultInstance());
        }

        /**
         * The int argument is ignored; ordinal 4 of a calls this with 0, and the Builder always
         * starts from the default instance.
         */
        public Builder(int i) {
            this();
        }
    }
}
