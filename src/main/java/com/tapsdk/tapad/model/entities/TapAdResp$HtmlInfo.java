/*
 * Describes an HTML ad asset by its URL, width, height and a long expiry value for the URL, as a
 * protobuf-lite message the runtime builds and fills through a(). Only the URL is set in the
 * constructor; the three numbers stay 0 until parsed data supplies them. The static block creates
 * and registers the shared default instance, which getDefaultInstance and each Builder use.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

/**
 * Html信息
 */
public final class TapAdResp$HtmlInfo extends com.tapsdk.tapad.protobuf.GeneratedMessageLite<
        TapAdResp$HtmlInfo, TapAdResp$HtmlInfo.Builder> implements
        MessageLiteOrBuilder {


    /**
     * Html 的 URL
     */
    public static final int HTML_URL_FIELD_NUMBER = 1;
    private String htmlUrl_;
    /**
     * Html 的 URL
     */
    public final String getHtmlUrl() {
        return htmlUrl_;
    }

    /**
     * Html 的宽度
     */
    public static final int WIDTH_FIELD_NUMBER = 2;
    private int width_;
    /**
     * Html 的宽度
     */
    public final int getWidth() {
        return width_;
    }

    /**
     * Html 的高度
     */
    public static final int HEIGHT_FIELD_NUMBER = 3;
    private int height_;
    /**
     * Html 的高度
     */
    public final int getHeight() {
        return height_;
    }

    /**
     * URL 有效期
     */
    public static final int URL_EXPIRES_FIELD_NUMBER = 4;
    /**
     * A long, so it holds values beyond int range; 0 when the field is absent.
     */
    private long urlExpires_;
    /**
     * URL 有效期
     */
    public final long getUrlExpires() {
        return urlExpires_;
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
                // Names follow field numbers 1 to 4 in order and must match the private fields
                // exactly, since the runtime locates them by these strings.
                Object[] objects = {"htmlUrl_", "width_", "height_", "urlExpires_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                // A fresh instance has an empty URL and zero numbers, ready for the runtime to
                // fill.
                return new TapAdResp$HtmlInfo();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked: the outer test avoids locking after the first call, and the
                // inner test keeps a second racing thread from replacing the parser.
                if (PARSER == null) {    synchronized (TapAdResp$HtmlInfo.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TapAdResp$HtmlInfo>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TapAdResp$HtmlInfo DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TapAdResp$HtmlInfo();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$HtmlInfo.class, DEFAULT_INSTANCE);
    }

    public static TapAdResp$HtmlInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ze<TapAdResp$HtmlInfo> PARSER;

    /**
     * Runs for DEFAULT_INSTANCE and for each instance from case 3, so an unparsed message reports
     * an empty URL rather than null.
     */
    private TapAdResp$HtmlInfo() {
        super();
        htmlUrl_ = "";
    }

    /**
     * Html信息
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TapAdResp$HtmlInfo, Builder> implements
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
