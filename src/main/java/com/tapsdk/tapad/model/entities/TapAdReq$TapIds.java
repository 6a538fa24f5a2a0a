/*
 * Holds four string identifiers on a message class built on the protobuf-lite GeneratedMessageLite
 * base, and each one starts as an empty string. The static initializer creates one shared default
 * instance. Builders start from that instance, and the dispatch method returns it. Static setters
 * write straight into the fields of a given instance. The dispatch method answers the runtime's
 * requests by ordinal and creates the PARSER object lazily on first use.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.bg;
import com.tapsdk.tapad.mc;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

public final class TapAdReq$TapIds extends GeneratedMessageLite<TapAdReq$TapIds, TapAdReq$TapIds.Builder> implements mc {
    public static final int ADN_ID_FIELD_NUMBER = 4;
    private static final TapAdReq$TapIds DEFAULT_INSTANCE;
    /**
     * Volatile so the unlocked first read in the double-checked lazy setup sees a fully assigned
     * value.
     */
    private static volatile ze<TapAdReq$TapIds> PARSER = null;
    public static final int TAP_CLIENT_ID_FIELD_NUMBER = 2;
    public static final int TAP_ID_FIELD_NUMBER = 1;
    public static final int TAP_OPEN_ID_FIELD_NUMBER = 3;
    private String adnId_;
    private String tapClientId_;
    private String tapId_;
    private String tapOpenId_;

    public static final class Builder extends GeneratedMessageLite.a<TapAdReq$TapIds, Builder> implements mc {
        private Builder() {
            super(TapAdReq$TapIds.getDefaultInstance());
        }

        /**
         * The int is ignored; the dispatch method calls this to reach the private constructor.
         */
        public Builder(int i) {
            this();
        }
    }

    static {
        TapAdReq$TapIds defaultInstance = new TapAdReq$TapIds();
        // Assigned before being passed to the base class, so getDefaultInstance already returns
        // it.
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.a(TapAdReq$TapIds.class, defaultInstance);
    }

    /**
     * Fields start as empty strings, never null, so reads need no null handling.
     */
    private TapAdReq$TapIds() {
        this.tapId_ = "";
        this.tapClientId_ = "";
        this.tapOpenId_ = "";
        this.adnId_ = "";
    }

    public static void setTapClientId(TapAdReq$TapIds ids, String tapClientId) {
        // getClass() throws NullPointerException on a null argument before the assignment, so the
        // field keeps its old value.
        tapClientId.getClass();
        ids.tapClientId_ = tapClientId;
    }

    public static void setTapOpenId(TapAdReq$TapIds ids, String tapOpenId) {
        tapOpenId.getClass();
        ids.tapOpenId_ = tapOpenId;
    }

    public static void setAdnId(TapAdReq$TapIds ids, String adnId) {
        ids.adnId_ = adnId;
    }

    public static TapAdReq$TapIds getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.k();
    }

    // Dispatches the protobuf-lite runtime's internal requests by their ordinal.
    @Override
    public final Object a(GeneratedMessageLite.e param1) {
        // Any ordinal outside 0 to 6 reaches the default branch and throws.
        switch (param1.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new bg(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new TapAdReq$TapIds();
            case 4:
                return new Builder(0);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ze<TapAdReq$TapIds> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TapAdReq$TapIds.class) {
                        // Re-reading under the class lock means concurrent first callers all get
                        // the same object.
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
