/*
 * Describes the logo marked on an ad creative: a title, an int status and an optional nested
 * ImageInfo, as a protobuf-lite message that the runtime fills through a(). The image stays null
 * until parsed data sets it, and getLogoImage then returns ImageInfo's shared default instead, so
 * callers always receive an object. The static block registers the shared default instance used by
 * both static getters and by the Builder.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

/**
 * 素材上标记logo信息
 */
public  final class TapAdResp$LogoInfo extends
        GeneratedMessageLite<
                TapAdResp$LogoInfo, TapAdResp$LogoInfo.Builder> implements
        MessageLiteOrBuilder {
    private TapAdResp$LogoInfo() {
        super();
        logoTitle_ = "";
        // Null marks the image as absent; only getLogoImage turns that into a default object.
        logoImage_ = null;
    }
    public static final int LOGO_TITLE_FIELD_NUMBER = 1;
    private String logoTitle_;
    /**
     * 标题
     */
    public final String getLogoTitle() {
        return logoTitle_;
    }

    public static final int LOGO_STATUS_FIELD_NUMBER = 2;
    /**
     * Defaults to 0 when the field is absent.
     */
    private int logoStatus_;
    /**
     * 状态
     */
    public final int getLogoStatus() {
        return logoStatus_;
    }

    public static final int LOGO_IMAGE_FIELD_NUMBER = 3;
    private TapAdResp$ImageInfo logoImage_;
    /**
     * Logo的图片信息
     */
    public final TapAdResp$ImageInfo getLogoImage() {
        // For example, a logo parsed without field 3 returns ImageInfo's default, with an empty
        // imageUrl, width 0 and height 0.
        return logoImage_ == null ? TapAdResp$ImageInfo.getDefaultInstanceAlias() : logoImage_;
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
                // logoImage_ is a singular message field, so it needs no class literal; its type
                // comes from the field itself. The names must match the private fields exactly.
                Object[] objects = {"logoTitle_", "logoStatus_", "logoImage_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                // A fresh instance has an empty title, status 0 and no image.
                return new TapAdResp$LogoInfo();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked: only the first caller that wins the lock creates the parser;
                // later callers return the stored one.
                if (PARSER == null) {    synchronized (TapAdResp$LogoInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TapAdResp$LogoInfo>(
                                DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TapAdResp$LogoInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TapAdResp$LogoInfo();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$LogoInfo.class, DEFAULT_INSTANCE);
    }
    
    public static TapAdResp$LogoInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Also returns the shared default instance.
     */
    public static TapAdResp$LogoInfo getDefaultInstanceAlias() {
        // Returns the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }
    
    private static volatile ze<TapAdResp$LogoInfo> PARSER;

    /**
     * 素材上标记logo信息
     */
    public static final class Builder extends
        com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<
                    TapAdResp$LogoInfo, Builder> implements
                MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * The argument is ignored; the builder starts from DEFAULT_INSTANCE.
       */
      public Builder(int i) {
        this();
      }
    }

}
