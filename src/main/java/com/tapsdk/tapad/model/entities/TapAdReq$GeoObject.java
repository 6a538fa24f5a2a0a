/*
 * Holds a latitude and longitude pair as a protobuf-lite message. Two static setters write doubles
 * straight into a given instance. a serves the runtime with schema info, instances, builders and a
 * lazily created parser, all based on the default instance that the static block registers.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdReq$GeoObject extends GeneratedMessageLite<TapAdReq$GeoObject, TapAdReq$GeoObject.Builder> implements MessageLiteOrBuilder {
    private static final TapAdReq$GeoObject DEFAULT_INSTANCE;
    public static final int LAT_FIELD_NUMBER = 1;
    public static final int LNG_FIELD_NUMBER = 2;
    private static volatile MessageParser<TapAdReq$GeoObject> PARSER;
    /**
     * Both coordinates start at 0.0; the setters store any double unchanged, NaN and infinities
     * included.
     */
    private double lat_;
    private double lng_;

    private TapAdReq$GeoObject() {
    }


    public static final class Builder extends GeneratedMessageLite.Builder<TapAdReq$GeoObject, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdReq$GeoObject.DEFAULT_INSTANCE);
        }

        public Builder(int i) {
            this();
        }
    }

    public static TapAdReq$GeoObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.k();
    }

    /**
     * No explicit null check, so a null geoObject throws NullPointerException at the field write.
     */
    public static void setLat(TapAdReq$GeoObject geoObject, double lat) {
        geoObject.lat_ = lat;
    }

    public static void setLng(TapAdReq$GeoObject geoObject, double lng) {
        geoObject.lng_ = lng;
    }

    @Override // com.tapsdk.tapad.protobuf.GeneratedMessageLite
    public final Object a(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names in schema position order, latitude first and then longitude; the
                // runtime pairs them by position, so they must not be swapped.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"lat_", "lng_"});
            case 3:
                return new TapAdReq$GeoObject();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking on the volatile PARSER as the other messages, so at
                // most one parser is created.
                MessageParser<TapAdReq$GeoObject> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TapAdReq$GeoObject.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Created and registered at class initialization, before newBuilder or a can hand it out.
        TapAdReq$GeoObject defaultInstance = new TapAdReq$GeoObject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$GeoObject.class, defaultInstance);
    }
}
