/*
 * Holds the global ad configuration sent by the server: three nested messages, several repeated
 * lists of messages or strings, a template string and two numbers. Nested messages stay null until
 * set, and each getter swaps in a fallback object for null so callers need no null checks, while
 * the has methods tell an absent message from a present one. Repeated fields start as empty
 * protobuf lists rather than null. The runtime fills all of these through a() using the field list
 * at case 2, and parser() hands out the single parser built there.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;
import com.tapsdk.tapad.ze;

public  final class TapAdResp$GlobalConfigResponse extends
        GeneratedMessageLite<
                TapAdResp$GlobalConfigResponse, TapAdResp$GlobalConfigResponse.Builder> implements
    MessageLiteOrBuilder {
    private TapAdResp$GlobalConfigResponse() {
        super();
        // Null marks a nested message as absent; hasDefaultImages, hasAdnDevice and
        // hasSdkDynamicParams test exactly this null.
        defaultImages_ = null;
        featureFlags_ = emptyProtobufList();
        loseNoticeTemplate_ = "";
        tapaidInfo_ = emptyProtobufList();
        countlyServers_ = emptyProtobufList();
        countlyEvents_ = emptyProtobufList();
        adnDevice_ = null;
        countlyBlackEvents_ = emptyProtobufList();
        sdkDynamicParams_ = null;
    }
    public static final int DEFAULT_IMAGES_FIELD_NUMBER = 1;
    private TapAdResp$DefaultImageObject defaultImages_;
    /**
     * 广告门默认图片
     */
    public final boolean hasDefaultImages() {
        return defaultImages_ != null;
    }
    /**
     * 广告门默认图片
     */
    public final TapAdResp$DefaultImageObject getDefaultImages() {
        // A missing field yields the DefaultImageObject default instead of null, so this getter
        // alone cannot show whether the server sent images; hasDefaultImages can.
        return defaultImages_ == null ? TapAdResp$DefaultImageObject.getDefaultInstance() : defaultImages_;
    }

    public static final int SPLASH_TIMEOUT_MILLISECOND_FIELD_NUMBER = 2;
    /**
     * The constructor leaves this at 0, which is what a response without field 2 reports.
     */
    private long splashTimeoutMillisecond_;
    /**
     * 开屏广告展示最大时长，单位毫秒
     */
    public final long getSplashTimeoutMillisecond() {
        return splashTimeoutMillisecond_;
    }

    public static final int FEATURE_FLAGS_FIELD_NUMBER = 3;
    private Internal.ProtobufList<TapAdResp$FeatureFlag> featureFlags_;
    /**
     * 特化开关
     */
    public final Internal.ProtobufList<TapAdResp$FeatureFlag> getFeatureFlagsList() {
        // Returns the stored list itself, which is empty, not null, when no flags arrived.
        return featureFlags_;
    }

    public static final int LOSE_NOTICE_TEMPLATE_FIELD_NUMBER = 4;
    private String loseNoticeTemplate_;
    /**
     * 竞败通知 URL 模板
     */
    public final String getLoseNoticeTemplate() {
        return loseNoticeTemplate_;
    }

    public static final int TAPAID_INFO_FIELD_NUMBER = 5;
    /**
     * It appears in the case 2 field list with TapAidObject as its element class, so parsing fills
     * it even though this class offers no getter for it.
     */
    private Internal.ProtobufList<TapAdResp$TapAidObject> tapaidInfo_;

    public static final int COUNTLY_SERVERS_FIELD_NUMBER = 6;
    private Internal.ProtobufList<String> countlyServers_;
    /**
     * countly收集服务器
     */
    public final Internal.ProtobufList<String>
        getCountlyServersList() {
        return countlyServers_;
    }

    public static final int COUNTLY_EVENTS_FIELD_NUMBER = 7;
    private Internal.ProtobufList<String> countlyEvents_;
    /**
     * countly 收集的事件列表
     */
    public final Internal.ProtobufList<String>
        getCountlyEventsList() {
        return countlyEvents_;
    }

    public static final int COUNTLY_COUNT_FIELD_NUMBER = 8;
    /**
     * Stays 0 when the response omits field 8.
     */
    private int countlyCount_;
    /**
     * countly上报事件阈值
     */
    public final int getCountlyCount() {
        return countlyCount_;
    }

    public static final int ADN_DEVICE_FIELD_NUMBER = 9;
    private TapAdReq$AdnDevice adnDevice_;
    /**
     * ADN 设备信息
     */
    public final boolean hasAdnDevice() {
        return adnDevice_ != null;
    }
    /**
     * ADN 设备信息
     */
    public final TapAdReq$AdnDevice getAdnDevice() {
        // The fallback comes from TapAdReq$AdnDevice.getSharedDefaultInstance(), a type on the
        // request side, not from a response type.
        return adnDevice_ == null ? TapAdReq$AdnDevice.getSharedDefaultInstance() : adnDevice_;
    }

    public static final int COUNTLY_BLACK_EVENTS_FIELD_NUMBER = 10;
    /**
     * Like tapaidInfo_, it is filled through the case 2 field list and read by no getter here.
     */
    private Internal.ProtobufList<String> countlyBlackEvents_;

    public static final int SDK_DYNAMIC_PARAMS_FIELD_NUMBER = 11;
    private TapAdResp$SdkParam sdkDynamicParams_;
    /**
     * SDK动态参数
     */
    public final boolean hasSdkDynamicParams() {
        return sdkDynamicParams_ != null;
    }
    public final TapAdResp$SdkParam getSdkDynamicParams() {
        // Falls back to TapAdResp$SdkParam.defaultInstance() when no dynamic parameters were sent.
        return sdkDynamicParams_ == null ? TapAdResp$SdkParam.defaultInstance() : sdkDynamicParams_;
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
                // The names follow the field-number constants 1 to 11 in order. A class literal
                // follows each repeated message field to give its element type; singular message
                // fields such as adnDevice_ need none. The strings must match the private field
                // names, since the runtime finds the fields by them.
                Object[] objects = {"defaultImages_", "splashTimeoutMillisecond_", "featureFlags_",
                        TapAdResp$FeatureFlag.class, "loseNoticeTemplate_", "tapaidInfo_",
                        TapAdResp$TapAidObject.class, "countlyServers_", "countlyEvents_", "countlyCount_",
                        "adnDevice_", "countlyBlackEvents_", "sdkDynamicParams_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new TapAdResp$GlobalConfigResponse();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Checked twice so only one parser is ever stored, even when threads race on the
                // first request.
                if (PARSER == null) {    synchronized (TapAdResp$GlobalConfigResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TapAdResp$GlobalConfigResponse>(
                                DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TapAdResp$GlobalConfigResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TapAdResp$GlobalConfigResponse();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$GlobalConfigResponse.class, DEFAULT_INSTANCE);
    }
    
    public static TapAdResp$GlobalConfigResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    private static volatile ze<TapAdResp$GlobalConfigResponse> PARSER;
    
    /**
     * Goes through a() so every caller shares the parser created lazily in case 6; the raw cast to
     * ze is unchecked.
     */
    public static ze<TapAdResp$GlobalConfigResponse> parser() {
        return (ze) DEFAULT_INSTANCE.a(GeneratedMessageLite.MethodToInvoke.GET_PARSER);
    }

    public static final class Builder extends
        com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<
            TapAdResp$GlobalConfigResponse, Builder> implements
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
