/*
 * Carries a single integer button style for a close button as a protobuf-lite message whose only
 * field is tag 1. The dispatch method a gives the runtime a one-entry field list, fresh instances,
 * a builder seeded from the default instance and a lazily created shared parser.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

/**
 * 关闭按钮
 */
public final class TapAdResp$CloseButtonInfo extends GeneratedMessageLite<
    TapAdResp$CloseButtonInfo, TapAdResp$CloseButtonInfo.Builder> implements MessageLiteOrBuilder {
  /**
   * buttonStyle_ keeps Java's 0, which is also what getButtonStyle returns when the field was
   * never received.
   */
  private TapAdResp$CloseButtonInfo() {
  }
  public static final int BUTTON_STYLE_FIELD_NUMBER = 1;
  private int buttonStyle_;
  /**
   * @return The buttonStyle.
   */
  public final int getButtonStyle() {
    return buttonStyle_;
  }

  @Override
  public final Object a(
      MethodToInvoke method) {
    // dispatch on the ordinal of the requested operation
    switch (method.ordinal()) {
      case 0: {
        // The constant 1 reports every instance as initialized; case 1 stores nothing.
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          // One entry for field 1; it must stay in step with the info string that the runtime
          // reads alongside it.
          Object[] objects = new Object[] {
            "buttonStyle_",
          };
          String info =
              "";
          return new MessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new TapAdResp$CloseButtonInfo();
      }
      case 4: {
        return new Builder(0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Created on the first request under the class lock; later calls return the cached
        // volatile parser without locking.
        MessageParser<TapAdResp$CloseButtonInfo> parser = PARSER;
        if (parser == null) {
          synchronized (TapAdResp$CloseButtonInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final TapAdResp$CloseButtonInfo DEFAULT_INSTANCE;
  static {
    // Created and registered at class load, before any builder or parser can start from it.
    TapAdResp$CloseButtonInfo defaultInstance = new TapAdResp$CloseButtonInfo();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        TapAdResp$CloseButtonInfo.class, defaultInstance);
  }

  public static TapAdResp$CloseButtonInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static TapAdResp$CloseButtonInfo getDefaultInstanceAlias() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TapAdResp$CloseButtonInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(TapAdResp$CloseButtonInfo.getDefaultInstance());
    }

    public Builder(int ignored) {
      this();
    }
  }
  private static volatile MessageParser<TapAdResp$CloseButtonInfo> PARSER;
}
