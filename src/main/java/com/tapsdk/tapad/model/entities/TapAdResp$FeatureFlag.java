/*
 * Carries one named string setting and its string value as a protobuf-lite message. The protobuf
 * runtime drives the class through a(), which hands out the field layout, fresh instances,
 * builders, the shared default and a lazily made parser, each picked by the request's ordinal. The
 * static block builds and registers the shared default instance before any of this runs, and the
 * Builder starts from that instance.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.RawMessageInfo;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.ze;

/**
 * FeatureFlag
 */
public final class TapAdResp$FeatureFlag extends
        com.tapsdk.tapad.protobuf.GeneratedMessageLite<
                TapAdResp$FeatureFlag, TapAdResp$FeatureFlag.Builder> implements
        MessageLiteOrBuilder {
    private TapAdResp$FeatureFlag() {
        super();
        // Both strings start empty rather than null, so the getters return an empty string for a
        // field missing from the parsed data.
        name_ = "";
        value_ = "";
    }
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * 特化开关名称
     */
    public final String getName() {
        return name_;
    }

    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;
    /**
     * 特化开关值
     */
    public final String getValue() {
        return value_;
    }

    // Answers the protobuf lite runtime's requests, selected by their ordinal.
    @Override
    public final Object a(GeneratedMessageLite.MethodToInvoke method) {
        switch (method.ordinal()) {
            case 0: {
                // Returning byte 1 reports the message as already initialized, so the runtime runs
                // no per-field check.
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                // The runtime finds the private fields by these names, so renaming name_ or value_
                // without changing this array breaks parsing.
                Object[] objects = {"name_", "value_"};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new TapAdResp$FeatureFlag();
            }
            case 4: {
                // The int argument is ignored; the builder starts from DEFAULT_INSTANCE.
                return new Builder(0);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the outer test skips the lock once PARSER is set, and
                // the inner test keeps two racing threads from each creating a parser.
                if (PARSER == null) {    synchronized (TapAdResp$FeatureFlag.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<TapAdResp$FeatureFlag>(
                                DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final TapAdResp$FeatureFlag DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TapAdResp$FeatureFlag();
        GeneratedMessageLite.registerDefaultInstance(TapAdResp$FeatureFlag.class, DEFAULT_INSTANCE);
    }
    
    public static TapAdResp$FeatureFlag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Null until the first parser request reaches case 6; volatile lets other threads see the
     * parser once it is assigned.
     */
    private static volatile ze<TapAdResp$FeatureFlag> PARSER;
    
    /**
     * FeatureFlag
     */
    public static final class Builder extends
        com.tapsdk.tapad.protobuf.GeneratedMessageLite.Builder<
            TapAdResp$FeatureFlag, Builder> implements
        MessageLiteOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      public Builder(int i) {
        this();
      }
    }

}
