/*
 * Represents one custom header: a string key, a list of string values and an int mode, as a
 * protobuf-lite message the runtime creates and fills through a(). The private constructor sets
 * the key empty and the values to an empty list, while the mode keeps Java's default of 0. The
 * static block builds the shared default instance that getDefaultInstance, case 5 of a() and every
 * Builder rely on.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;
import com.tapsdk.tapad.ze;

/**
 * 自定义header
 */
public final class TapAdResp$Header extends com.tapsdk.tapad.protobuf.GeneratedMessageLite<
        TapAdResp$Header, TapAdResp$Header.Builder> implements
        MessageLiteOrBuilder {

    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * header key
     */
    public final String getName() {
        return name_;
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    /**
     * One key can carry several values; the list starts empty, not null, for a header that has
     * none.
     */
    private Internal.ProtobufList<String> value_;
    /**
     * header value列表
     */
    public final Internal.ProtobufList<String> getValueList() {
        return value_;
    }

    public static final int MODE_FIELD_NUMBER = 3;
    /**
     * The constructor does not set this, so it reads 0 when the field is absent.
     */
    private int mode_;
    /**
     * 模式
     */
    public final int getMode() {
        return mode_;
    }

    /**
     * DEFAULT_INSTANCE is assigned in the static block further down; class initialization
     * completes before any outside call can reach this method.
     */
    public static TapAdResp$Header getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile ze<TapAdResp$Header> PARSER;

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
                // Order follows field numbers 1 to 3, and each string must match its private field
                // name for the runtime to locate it.
                Object[] objects = {"name_", "value_", "mode_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new TapAdResp$Header();
            }
            case 4: {
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The second null test inside the lock stops two threads that both saw null from
                // each creating a parser.
                if (PARSER == null) {    synchronized (TapAdResp$Header.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TapAdResp$Header>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final TapAdResp$Header DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TapAdResp$Header();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$Header.class, DEFAULT_INSTANCE);
    }

    private TapAdResp$Header() {
        super();
        name_ = "";
        // The list starts empty so getValueList returns a list for a header parsed without values.
        value_ = emptyProtobufList();
    }


    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TapAdResp$Header, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder(int i) {
            this();
        }
    }

}
