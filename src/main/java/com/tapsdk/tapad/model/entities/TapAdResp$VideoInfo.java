/*
 * Defines a protobuf-lite message for a video: a nested image message, a URL string, an int, an
 * enum kept as its raw number, a long and another int. The overridden a method serves the protobuf
 * runtime with new instances, a Builder, the shared DEFAULT_INSTANCE and a lazily cached parser.
 * Getters return the stored values, except that the enum and nested-message getters substitute
 * fallbacks so neither returns null.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.VideoType;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.MessageParser;

public final class TapAdResp$VideoInfo extends GeneratedMessageLite<TapAdResp$VideoInfo, TapAdResp$VideoInfo.Builder> implements MessageLiteOrBuilder {
    public static final int COVER_IMAGE_FIELD_NUMBER = 1;
    public static final int DURATION_FIELD_NUMBER = 3;
    private static volatile MessageParser<TapAdResp$VideoInfo> PARSER;
    public static final int URL_EXPIRES_FIELD_NUMBER = 5;
    public static final int VIDEO_TYPE_FIELD_NUMBER = 4;
    public static final int VIDEO_URL_FIELD_NUMBER = 2;
    public static final int VOLUME_DEFAULT_STATE_FIELD_NUMBER = 6;
    private static final TapAdResp$VideoInfo DEFAULT_INSTANCE = new TapAdResp$VideoInfo();
    private TapAdResp$ImageInfo coverImage_;
    private int duration_;
    private long urlExpires_;
    private int videoType_;
    /**
     * Initialized to an empty string, so an instance built without this field still returns a
     * non-null URL.
     */
    private String videoUrl_ = "";
    private int volumeDefaultState_;

    static {
        // DEFAULT_INSTANCE is declared above, so it is already assigned when this static block
        // passes it along.
        GeneratedMessageLite.a(TapAdResp$VideoInfo.class, DEFAULT_INSTANCE);
    }

    private TapAdResp$VideoInfo() {
    }

    public static TapAdResp$VideoInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TapAdResp$VideoInfo getDefaultInstanceAlias() {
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
                // Order follows field numbers 1 to 6, coverImage_ through volumeDefaultState_, in
                // step with the *_FIELD_NUMBER constants.
                Object[] fieldNames = {"coverImage_", "videoUrl_", "duration_", "videoType_", "urlExpires_",
                        "volumeDefaultState_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3:
                return new TapAdResp$VideoInfo();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Same double-checked locking as the parser lookup in the other messages: only the
                // first caller that still finds PARSER null under the lock creates it.
                MessageParser<TapAdResp$VideoInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdResp$VideoInfo.class) {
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

    public final String getVideoUrl() {
        return this.videoUrl_;
    }

    public final int getDuration() {
        return this.duration_;
    }

    public final VideoType getVideoType() {
        VideoType result;
        // Maps 0, 1 and 2 to the three known types. Any other number, say 7, falls to default and
        // leaves result null, and it is then reported as UNRECOGNIZED instead of null.
        switch (this.videoType_) {
            case 0:
                result = VideoType.VideoType_unknown;
                break;
            case 1:
                result = VideoType.VideoType_horizontal;
                break;
            case 2:
                result = VideoType.VideoType_Vertical;
                break;
            default:
                result = null;
                break;
        }
        return result == null ? VideoType.UNRECOGNIZED : result;
    }

    public final int getVolumeDefaultState() {
        return this.volumeDefaultState_;
    }

    public final TapAdResp$ImageInfo getCoverImage() {
        // An unset cover image is null here, and callers then get the ImageInfo default instance,
        // so they can read its fields without a null check.
        TapAdResp$ImageInfo tapAdResp$ImageInfo = this.coverImage_;
        return tapAdResp$ImageInfo == null ? TapAdResp$ImageInfo.getDefaultInstanceAlias() : tapAdResp$ImageInfo;
    }

    public final long getUrlExpires() {
        return this.urlExpires_;
    }

    public static final class Builder extends GeneratedMessageLite.a<TapAdResp$VideoInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$VideoInfo.getDefaultInstance());
        }

        /**
         * Ignores its argument; ordinal 4 of a passes 0.
         */
        public Builder(int i) {
            this();
        }
    }
}
