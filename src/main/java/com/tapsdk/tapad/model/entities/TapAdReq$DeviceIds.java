/*
 * Defines a protobuf-lite message holding device identifiers, numbered 1 to 13. It has plain and
 * MD5 strings for IDFA, IMEI, Android ID and OAID, a repeated list of TapAdReq$CAID and a nested
 * TapAdReq$TapIds message. It also has strings for the OAID manufacturer, GAID and OAID client.
 * Static setters write into a given instance. The shared default instance from the static
 * initializer seeds newBuilder, the builder and the parser served by the ordinal switch in a.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdReq$DeviceIds extends GeneratedMessageLite<TapAdReq$DeviceIds, TapAdReq$DeviceIds.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Twelve fields start non-null here. tapIds_ is the only one left unset, so it reads null on a
     * new instance.
     */
    private TapAdReq$DeviceIds() {
        idfa_ = "";
        idfaMd5_ = "";
        imei_ = "";
        imeiMd5_ = "";
        androidId_ = "";
        androidIdMd5_ = "";
        oaid_ = "";
        oaidMd5_ = "";
        // The shared empty list is not modifiable, so adding CAIDs would first need a mutable
        // copy, as addImpressions in TapAdReq$BidRequest does.
        caids_ = GeneratedMessageLite.emptyProtobufList();
        oaidManufacturer_ = "";
        gaid_ = "";
        oaidClient_ = "";
    }

    public static final int IDFA_FIELD_NUMBER = 1;
    private String idfa_;

    public static final int IDFA_MD5_FIELD_NUMBER = 2;
    private String idfaMd5_;

    public static final int IMEI_FIELD_NUMBER = 3;
    private String imei_;

    public static void setImei(TapAdReq$DeviceIds ids,
            String value) {
        // Throws NullPointerException for a null value before touching the field. The IMEI MD5,
        // Android ID MD5, OAID, OAID MD5 and manufacturer setters repeat this check.
        value.getClass();

        ids.imei_ = value;
    }

    public static final int IMEI_MD5_FIELD_NUMBER = 4;
    private String imeiMd5_;

    public static void setImeiMd5(TapAdReq$DeviceIds ids,
            String value) {
        value.getClass();

        ids.imeiMd5_ = value;
    }

    public static final int ANDROID_ID_FIELD_NUMBER = 5;
    private String androidId_;

    public static void setAndroidId(TapAdReq$DeviceIds ids,
            String value) {
        ids.androidId_ = value;
    }

    public static final int ANDROID_ID_MD5_FIELD_NUMBER = 6;
    private String androidIdMd5_;

    public static void setAndroidIdMd5(TapAdReq$DeviceIds ids,
            String value) {
        value.getClass();

        ids.androidIdMd5_ = value;
    }

    public static final int OAID_FIELD_NUMBER = 7;
    private String oaid_;

    public static void setOaid(TapAdReq$DeviceIds ids,
            String value) {
        value.getClass();

        ids.oaid_ = value;
    }

    public static final int OAID_MD5_FIELD_NUMBER = 8;
    private String oaidMd5_;

    public static void setOaidMd5(TapAdReq$DeviceIds ids,
            String value) {
        value.getClass();

        ids.oaidMd5_ = value;
    }

    public static final int CAIDS_FIELD_NUMBER = 9;
    private Internal.ProtobufList<TapAdReq$CAID> caids_;

    public static final int TAP_IDS_FIELD_NUMBER = 10;
    private TapAdReq$TapIds tapIds_;

    /**
     * Holds the passed TapAdReq$TapIds reference, which is nested as field 10.
     */
    public static void setTapIds(TapAdReq$DeviceIds ids, TapAdReq$TapIds value) {
        ids.tapIds_ = value;
    }

    public static final int OAID_MANUFACTURER_FIELD_NUMBER = 11;
    private String oaidManufacturer_;

    public static void setOaidManufacturer(TapAdReq$DeviceIds ids,
            String value) {
        value.getClass();

        ids.oaidManufacturer_ = value;
    }

    public static final int GAID_FIELD_NUMBER = 12;
    private String gaid_;

    public static final int OAID_CLIENT_FIELD_NUMBER = 13;
    private String oaidClient_;

    public static TapAdReq$DeviceIds getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through the runtime's builder creation on DEFAULT_INSTANCE, which returns the Builder
     * from case 4, so the cast holds.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<TapAdReq$DeviceIds, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Reports itself as always initialized (case 0 returns 1) and ignores requests to store that
     * state (case 1 returns null).
     */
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
            // The layout lists the backing fields by name in field-number order.
            // TapAdReq$CAID.class is placed right after caids_ to give the element type of that
            // repeated field.
            case 2: {
                // field layout
                Object[] objects = new Object[] {
                        "idfa_",
                        "idfaMd5_",
                        "imei_",
                        "imeiMd5_",
                        "androidId_",
                        "androidIdMd5_",
                        "oaid_",
                        "oaidMd5_",
                        "caids_",
                        TapAdReq$CAID.class,
                        "",
                        "oaidManufacturer_",
                        "gaid_",
                        "oaidClient_",
                };
                String info =
                        "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new TapAdReq$DeviceIds();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            // PARSER is volatile, so the lock-free first read sees a fully built parser. The
            // second read under the class lock stops two threads from each storing one.
            case 6: {
                // lazily created parser
                com.tapsdk.tapad.MessageParser<TapAdReq$DeviceIds> parser = PARSER;
                if (parser == null) {
                    synchronized (TapAdReq$DeviceIds.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<TapAdReq$DeviceIds>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        // Ordinals past 6 are not handled and throw.
        throw new UnsupportedOperationException();
    }

    private static final TapAdReq$DeviceIds DEFAULT_INSTANCE;
    private static volatile com.tapsdk.tapad.MessageParser<TapAdReq$DeviceIds> PARSER;

    static {
        // Runs once at class load, before any static method can hand out DEFAULT_INSTANCE.
        TapAdReq$DeviceIds defaultInstance = new TapAdReq$DeviceIds();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$DeviceIds.class, defaultInstance);
    }
}
