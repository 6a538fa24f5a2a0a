/*
 * Groups five int settings for reporting errors and events (download, ad fill, install, compliance
 * open, network state) as a protobuf-lite message. The constructor sets nothing, so every value is
 * 0 until parsed data supplies it, and the shared default instance reports 0 for all five. The
 * runtime creates, describes and parses the message through a(), and two static methods return the
 * same registered default.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

// 错误上报相关的日志上报开关
public  final class TapAdResp$LogRatio extends
        GeneratedMessageLite<
                TapAdResp$LogRatio, TapAdResp$LogRatio.Builder> implements
        MessageLiteOrBuilder {
    public static final int LOG_RATIO_DOWNLOAD_FIELD_NUMBER = 1;
    /**
     * An int rather than a boolean; this class puts no range on it, so any int the server sends
     * comes through unchanged.
     */
    private int logRatioDownload_;
    /**
     * 下载错误上报开关
     */
    public final int getLogRatioDownload() {
        return logRatioDownload_;
    }

    public static final int LOG_RATIO_AD_FILL_FIELD_NUMBER = 2;
    private int logRatioAdFill_;
    /**
     * 广告填充错误上报开关
     */
    public final int getLogRatioAdFill() {
        return logRatioAdFill_;
    }

    public static final int LOG_RATIO_INSTALL_FIELD_NUMBER = 3;
    private int logRatioInstall_;
    /**
     * 安装错误上报开关
     */
    public final int getLogRatioInstall() {
        return logRatioInstall_;
    }

    public static final int LOG_RATIO_COMPLIANCE_OPEN_FIELD_NUMBER = 4;
    private int logRatioComplianceOpen_;
    /**
     * 合规拉起日志上报开关
     */
    public final int getLogRatioComplianceOpen() {
        return logRatioComplianceOpen_;
    }

    public static final int LOG_RATIO_NETWORK_STATE_FIELD_NUMBER = 5;
    private int logRatioNetworkState_;
    /**
     * 网络请求错误状态上报开关
     */
    public final int getLogRatioNetworkState() {
        return logRatioNetworkState_;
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
                // Names follow field numbers 1 to 5 in order, and the runtime locates each private
                // field by its string here, so a renamed field must be renamed here as well.
                Object[] objects = {"logRatioDownload_", "logRatioAdFill_", "logRatioInstall_",
                        "logRatioComplianceOpen_", "logRatioNetworkState_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                // Each new instance starts with all five values at 0.
                return new TapAdResp$LogRatio();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The lock and second null test keep racing first requests from creating more than
                // one parser.
                if (PARSER == null) {    synchronized (TapAdResp$LogRatio.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TapAdResp$LogRatio>(
                                DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TapAdResp$LogRatio DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TapAdResp$LogRatio();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$LogRatio.class, DEFAULT_INSTANCE);
    }

    public static TapAdResp$LogRatio getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Also returns the shared default instance.
     */
    public static TapAdResp$LogRatio getDefaultInstanceAlias() {
        // Returns the same object as getDefaultInstance, with all five values 0.
        return DEFAULT_INSTANCE;
    }

    private static volatile ze<TapAdResp$LogRatio> PARSER;

    private TapAdResp$LogRatio() {
        // Nothing to set: all five fields are ints whose Java default is 0.
        super();
    }


    public static final class Builder extends
        com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<
            TapAdResp$LogRatio, Builder> implements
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
