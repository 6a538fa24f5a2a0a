/*
 * Defines the top-level protobuf-lite bid request. It holds API version and request id strings,
 * nested media, device and TapAdReq$AdnDevice messages, a repeated list of
 * TapAdReq$ImpressionObject, an extra string and a long minaId. Callers fill an instance through
 * static setters and addImpressions, each taking the request as its first argument. They read the
 * impression list back through getFirstImpression and getImpressionsCount. The layout, instances,
 * builders and parser come from the ordinal switch in a, which rests on the default instance
 * registered at class load.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdReq$BidRequest extends GeneratedMessageLite<TapAdReq$BidRequest, TapAdReq$BidRequest.Builder> implements
        MessageLiteOrBuilder {
    private TapAdReq$BidRequest() {
        apiVersion_ = "";
        requestId_ = "";
        impressions_ = GeneratedMessageLite.emptyProtobufList();
        extra_ = "";
    }

    public static final int API_VERSION_FIELD_NUMBER = 1;
    private String apiVersion_;

    /**
     * Resets the field to the empty string, the same value the constructor gives it, rather than
     * to null.
     */
    public static void clearApiVersion(TapAdReq$BidRequest request) {
        request.apiVersion_ = "";
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 2;
    private String requestId_;

    public static void setRequestId(TapAdReq$BidRequest request,
            String value) {
        value.getClass();

        request.requestId_ = value;
    }

    public static final int MEDIA_FIELD_NUMBER = 3;
    private TapAdReq$MediaObject media_;

    /**
     * Keeps the reference it is given, so later changes to value show up in this request.
     */
    public static void setMedia(TapAdReq$BidRequest request, TapAdReq$MediaObject value) {
        request.media_ = value;

    }

    public static final int DEVICE_FIELD_NUMBER = 4;
    private TapAdReq$DeviceObject device_;

    public static void setDevice(TapAdReq$BidRequest request, TapAdReq$DeviceObject value) {
        request.device_ = value;

    }

    public static final int IMPRESSIONS_FIELD_NUMBER = 5;
    private Internal.ProtobufList<TapAdReq$ImpressionObject> impressions_;

    public static void addImpressions(TapAdReq$BidRequest request, TapAdReq$ImpressionObject value) {
        Internal.ProtobufList<TapAdReq$ImpressionObject> impressions = request.impressions_;
        // copy to a growable list before the first add
        if (!impressions.isModifiable()) {
            int size = impressions.size();
            // Growth rule: an empty list gets room for 10, otherwise the capacity doubles. For
            // example, a parsed list of 3 becomes a mutable copy with capacity 6, and the add then
            // makes it 4 elements. Later adds skip the copy because the new list reports itself
            // modifiable.
            request.impressions_ = impressions.mutableCopyWithCapacity(size == 0 ? 10 : size * 2);
        }
        request.impressions_.add(value);
    }

    public static final int EXTRA_FIELD_NUMBER = 6;
    private String extra_;

    public static void setExtra(TapAdReq$BidRequest request,
            String value) {
        request.extra_ = value;
    }

    public static final int MINA_ID_FIELD_NUMBER = 7;
    /**
     * Defaults to 0 when never set, since Java initializes the long field and the constructor
     * leaves it alone.
     */
    private long minaId_;

    public static void setMinaId(TapAdReq$BidRequest request, long value) {
        request.minaId_ = value;
    }

    public static final int ADN_DEVICE_FIELD_NUMBER = 8;
    private TapAdReq$AdnDevice adnDevice_;

    public static void setAdnDevice(TapAdReq$BidRequest request, TapAdReq$AdnDevice value) {
        request.adnDevice_ = value;
    }

    public static TapAdReq$BidRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Reads index 0 directly, so this throws on an empty list; check getImpressionsCount first.
     */
    public final TapAdReq$ImpressionObject getFirstImpression() {
        return impressions_.get(0);
    }

    public final int getImpressionsCount() {
        return impressions_.size();
    }

    public static final class Builder extends com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<TapAdReq$BidRequest, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    public final Object a(com.tapsdk.tapad.protobuf.GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0: {
                // memoized initialization state
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            // In the layout, the impressions_ name is followed by TapAdReq$ImpressionObject.class,
            // which tells the runtime the element type of that repeated field. The other entries
            // are the backing fields in field-number order, 1 to 8.
            case 2: {
                // field layout
                Object[] objects = new Object[] {
                        "apiVersion_",
                        "requestId_",
                        "media_",
                        "device_",
                        "impressions_",
                        TapAdReq$ImpressionObject.class,
                        "extra_",
                        "minaId_",
                        "adnDevice_",
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new TapAdReq$BidRequest();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // Reads the volatile PARSER once into a local and locks only while it is still null.
            // It checks again inside the lock so that only one parser is published.
            case 6: {
                // lazily created parser
                com.tapsdk.tapad.MessageParser<TapAdReq$BidRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdReq$BidRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TapAdReq$BidRequest>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final TapAdReq$BidRequest DEFAULT_INSTANCE;
    private static volatile com.tapsdk.tapad.MessageParser<TapAdReq$BidRequest> PARSER;

    static {
        // Runs once at class load; every builder and the parser start from this instance.
        TapAdReq$BidRequest defaultInstance = new TapAdReq$BidRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$BidRequest.class, defaultInstance);
    }
}
