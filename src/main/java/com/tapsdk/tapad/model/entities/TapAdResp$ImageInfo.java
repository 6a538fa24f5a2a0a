/*
 * Describes an image by URL, width and height as a protobuf-lite message that the runtime creates,
 * describes and parses through a(). Two static methods return the same shared default instance,
 * which has an empty URL and zero size; LogoInfo uses the alias as its fallback when no logo image
 * is set.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

/**
 * 图片信息
 */
public final class TapAdResp$ImageInfo extends com.tapsdk.tapad.protobuf.GeneratedMessageLite<
        TapAdResp$ImageInfo, TapAdResp$ImageInfo.Builder> implements
                MessageLiteOrBuilder {


    /**
     * 图片链接
     */
    public static final int IMAGE_URL_FIELD_NUMBER = 1;
    private String imageUrl_;
    /**
     * 图片链接
     */
    public final String getImageUrl() {
        return imageUrl_;
    }

    /**
     * 图片宽
     */
    public static final int WIDTH_FIELD_NUMBER = 2;
    /**
     * Stays 0 when the field is absent, as does height_.
     */
    private int width_;
    /**
     * 图片宽
     */
    public final int getWidth() {
        return width_;
    }

    /**
     * 图片高
     */
    public static final int HEIGHT_FIELD_NUMBER = 3;
    private int height_;
    /**
     * 图片高
     */
    public final int getHeight() {
        return height_;
    }


    // Answers the protobuf lite runtime's requests, selected by their ordinal.
    @Override
    public final Object a(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                // Order follows field numbers 1 to 3, and each name must match its private field
                // for the runtime to find it.
                Object[] objects = {"imageUrl_", "width_", "height_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                // The new instance has an empty URL and zero size until parsing fills it.
                return new TapAdResp$ImageInfo();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The inner null test runs under the class lock so only one parser is stored,
                // however many threads arrive at once.
                if (PARSER == null) {    synchronized (TapAdResp$ImageInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TapAdResp$ImageInfo>(
                                DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TapAdResp$ImageInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TapAdResp$ImageInfo();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$ImageInfo.class, DEFAULT_INSTANCE);
    }
    
    public static TapAdResp$ImageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Also returns the shared default instance.
     */
    public static TapAdResp$ImageInfo getDefaultInstanceAlias() {
        // Returns the same object as getDefaultInstance, so results from the two methods compare
        // equal by reference.
        return DEFAULT_INSTANCE;
    }
    
    private static volatile ze<TapAdResp$ImageInfo> PARSER;
    
    /**
     * Only the URL needs a value; width and height start at Java's default of 0.
     */
    private TapAdResp$ImageInfo() {
        super();
        imageUrl_ = "";
    }
    /**
     * 图片信息
     */
    public static final class Builder extends
        com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<
                    TapAdResp$ImageInfo, Builder> implements
                MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(int i) {
        this();
      }
    }

}
