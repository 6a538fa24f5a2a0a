/*
 * Describes one APK download link in an ad response as a protobuf-lite message with three fields:
 * a URL, an expire value and a download type stored as a raw enum number. As in the other response
 * messages, a() supplies new instances, the builder, the field table and a shared parser created
 * on first use, and the getters only read the fields.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.ApkDownloadType;
import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$ApkUrlInfo extends GeneratedMessageLite<TapAdResp$ApkUrlInfo, TapAdResp$ApkUrlInfo.Builder> implements MessageLiteOrBuilder {
    public static final int APK_DOWNLOAD_TYPE_FIELD_NUMBER = 3;
    public static final int EXPIRE_FIELD_NUMBER = 2;
    private static volatile MessageParser<TapAdResp$ApkUrlInfo> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    /**
     * Declared above the static block so it is already assigned when that block runs; static
     * initializers execute in textual order.
     */
    private static final TapAdResp$ApkUrlInfo DEFAULT_INSTANCE = new TapAdResp$ApkUrlInfo();
    private int apkDownloadType_;
    private long expire_;
    /**
     * Starts as an empty string, so getUrl returns an empty string, not null, when unset.
     */
    private String url_ = "";

    static {
        GeneratedMessageLite.a(TapAdResp$ApkUrlInfo.class, DEFAULT_INSTANCE);
    }

    private TapAdResp$ApkUrlInfo() {
    }

    public static TapAdResp$ApkUrlInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.a<TapAdResp$ApkUrlInfo, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$ApkUrlInfo.DEFAULT_INSTANCE);
        }

        public Builder(int i) {
            this();
        }
    }

    @Override // com.tapsdk.tapad.protobuf.GeneratedMessageLite
    public final Object a(GeneratedMessageLite.e eVar) {
        // dispatches on the ordinal of the requested operation
        switch (eVar.ordinal()) {
            case 3:
                return new TapAdResp$ApkUrlInfo();
            case 4:
                return new Builder();
            case 2:
                // Names follow field numbers 1 to 3: url_, expire_, apkDownloadType_.
                Object[] objArr = {"url_", "expire_", "apkDownloadType_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<TapAdResp$ApkUrlInfo> parser = PARSER;
                if (parser == null) {
                    // The second check under the lock stops two threads from each creating a
                    // parser.
                    synchronized (TapAdResp$ApkUrlInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 0:
                return (byte) 1;
            case 1:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * A null result from ApkDownloadType.forNumber becomes UNRECOGNIZED, so callers never get
     * null.
     */
    public final ApkDownloadType getApkDownloadType() {
        ApkDownloadType apkDownloadType = ApkDownloadType.forNumber(apkDownloadType_);
        return apkDownloadType == null ? ApkDownloadType.UNRECOGNIZED : apkDownloadType;
    }

    public final long getExpire() {
        return expire_;
    }

    public final String getUrl() {
        return url_;
    }
}
