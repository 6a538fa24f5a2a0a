/*
 * Describes one ad slot request as a protobuf-lite message: a space id, query text, tags, a
 * repeated bid type, two bid floors and a further id. The shown code sets only the space id, the
 * query and the final id, through static setters that write into a given instance. The space id is
 * read back through getSpaceId. bidType_ stores raw enum numbers, and bidType_converter_ maps such
 * a number to a BidType. As in the sibling messages, a serves the runtime from the default
 * instance that the static block registers.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.BidType;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdReq$ImpressionObject extends GeneratedMessageLite<TapAdReq$ImpressionObject, TapAdReq$ImpressionObject.Builder> implements MessageLiteOrBuilder {
    public static final int BID_TYPE_FIELD_NUMBER = 5;
    public static final int CPC_BID_FLOOR_FIELD_NUMBER = 6;
    public static final int CPM_BID_FLOOR_FIELD_NUMBER = 4;
    private static final TapAdReq$ImpressionObject DEFAULT_INSTANCE;
    public static final int MINA_ID_FIELD_NUMBER = 7;
    private static volatile MessageParser<TapAdReq$ImpressionObject> PARSER = null;
    public static final int QUERY_FIELD_NUMBER = 2;
    public static final int SPACE_ID_FIELD_NUMBER = 1;
    public static final int TAGS_FIELD_NUMBER = 3;
    // Maps a wire value to its BidType; unknown values become UNRECOGNIZED
    private static final Internal.ListAdapter.Converter<Integer, BidType> bidType_converter_ = new Internal.ListAdapter.Converter<Integer, BidType>() {
        @Override
        public final BidType convert(Integer value) {
            // Unboxing happens here, so a null value throws NullPointerException.
            int number = value;
            BidType bidType;
            // Worked cases: 0 gives BidType_cpm and 1 gives BidType_cpc. Any other number, for
            // example 5, leaves null and comes back as UNRECOGNIZED, so the converter never
            // returns null.
            if (number != 0) {
                if (number != 1) {
                    bidType = null;
                } else {
                    bidType = BidType.BidType_cpc;
                }
            } else {
                bidType = BidType.BidType_cpm;
            }
            return bidType == null ? BidType.UNRECOGNIZED : bidType;
        }
    };
    private int bidTypeMemoizedSerializedSize;
    private long cpcBidFloor_;
    private long cpmBidFloor_;
    private long minaId_;
    private long spaceId_;
    /**
     * Starts as the empty string; setQuery rejects null, so the shown setter never leaves it null.
     */
    private String query_ = "";
    /**
     * Repeated fields start as shared empty lists: tags_ holds strings and bidType_ holds ints.
     */
    private Internal.ProtobufList<String> tags_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.IntList bidType_ = GeneratedMessageLite.emptyIntList();

    private TapAdReq$ImpressionObject() {
    }


    public static final class Builder extends GeneratedMessageLite.Builder<TapAdReq$ImpressionObject, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdReq$ImpressionObject.DEFAULT_INSTANCE);
        }

        public Builder(int i) {
            this();
        }
    }

    public static TapAdReq$ImpressionObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.k();
    }

    /**
     * Any long is accepted, including 0 and negative values.
     */
    public static void setSpaceId(TapAdReq$ImpressionObject impressionObject, long spaceId) {
        impressionObject.spaceId_ = spaceId;
    }

    public static void setQuery(TapAdReq$ImpressionObject impressionObject, String str) {
        // The getClass() calls are null checks: a null message or a null string throws
        // NullPointerException before query_ changes.
        impressionObject.getClass();
        str.getClass();
        impressionObject.query_ = str;
    }

    public static void setMinaId(TapAdReq$ImpressionObject impressionObject, long minaId) {
        impressionObject.minaId_ = minaId;
    }

    /**
     * Returns whatever setSpaceId or parsing last stored, which is 0 by default.
     */
    public final long getSpaceId() {
        return this.spaceId_;
    }

    @Override // com.tapsdk.tapad.protobuf.GeneratedMessageLite
    public final Object a(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names in schema position order; the runtime pairs them with the info
                // string by position, so they must not be reordered.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"spaceId_", "query_", "tags_", "", "", "", "minaId_"});
            case 3:
                return new TapAdReq$ImpressionObject();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the lock is taken only while the
                // field is still null, and the field is checked again inside it.
                MessageParser<TapAdReq$ImpressionObject> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TapAdReq$ImpressionObject.class) {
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
        // Assigned before registration, so GeneratedMessageLite and the static methods share one
        // default instance.
        TapAdReq$ImpressionObject defaultInstance = new TapAdReq$ImpressionObject();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TapAdReq$ImpressionObject.class, defaultInstance);
    }
}
