/*
 * Defines a protobuf-lite message made of four string fields that the getters return as stored.
 * The overridden a method answers the protobuf runtime by ordinal with new instances, a Builder,
 * the shared DEFAULT_INSTANCE or a parser built on first request and cached in PARSER.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.MessageParser;

public final class TapAdResp$WxMiniProgramInfo extends GeneratedMessageLite<TapAdResp$WxMiniProgramInfo, TapAdResp$WxMiniProgramInfo.Builder> implements MessageLiteOrBuilder {
    /**
     * Declared first so the static block below sees it assigned; static fields initialize in
     * textual order.
     */
    private static final TapAdResp$WxMiniProgramInfo DEFAULT_INSTANCE = new TapAdResp$WxMiniProgramInfo();
    private static volatile MessageParser<TapAdResp$WxMiniProgramInfo> PARSER = null;
    public static final int PACKAGE_NAME_FIELD_NUMBER = 4;
    public static final int WX_APP_ID_FIELD_NUMBER = 3;
    public static final int WX_MINI_PROGRAM_ID_FIELD_NUMBER = 1;
    public static final int WX_MINI_PROGRAM_PATH_FIELD_NUMBER = 2;
    /**
     * All four strings start empty rather than null, so each getter returns a non-null value even
     * when its field was never set.
     */
    private String packageName_ = "";
    private String wxAppId_ = "";
    private String wxMiniProgramId_ = "";
    private String wxMiniProgramPath_ = "";

    static {
        GeneratedMessageLite.a(TapAdResp$WxMiniProgramInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so new instances come only from DEFAULT_INSTANCE and from ordinal 3 of a.
     */
    private TapAdResp$WxMiniProgramInfo() {
    }

    public static TapAdResp$WxMiniProgramInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TapAdResp$WxMiniProgramInfo getDefaultInstanceAlias() {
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
                // Names follow field numbers 1 to 4 (wxMiniProgramId_, wxMiniProgramPath_,
                // wxAppId_, packageName_), matching the *_FIELD_NUMBER constants.
                Object[] fieldNames = {"wxMiniProgramId_", "wxMiniProgramPath_", "wxAppId_", "packageName_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", fieldNames);
            }
            case 3:
                return new TapAdResp$WxMiniProgramInfo();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // The lock is taken only while PARSER is still null. The recheck inside it means
                // concurrent first calls share one parser rather than each publishing its own.
                MessageParser<TapAdResp$WxMiniProgramInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdResp$WxMiniProgramInfo.class) {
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

    public final String getWxMiniProgramId() {
        return this.wxMiniProgramId_;
    }

    public final String getWxMiniProgramPath() {
        return this.wxMiniProgramPath_;
    }

    public final String getWxAppId() {
        return this.wxAppId_;
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public static final class Builder extends GeneratedMessageLite.a<TapAdResp$WxMiniProgramInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$WxMiniProgramInfo.getDefaultInstance());
        }

        /**
         * Its int argument has no effect; the Builder always starts from getDefaultInstance().
         */
        public Builder(int i) {
            this();
        }
    }
}
