/*
 * Pairs two optional images, one for horizontal and one for vertical video, in a protobuf-lite
 * message. Each image has a has-method that tests presence and a getter that falls back to the
 * ImageInfo default instance. Callers pick an image by orientation and must check presence first
 * when an absent image has to be told apart from an empty one. The dispatch method a exposes the
 * two-field schema, instances, a builder and a lazy parser.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;

public final class TapAdResp$DefaultImageObject extends GeneratedMessageLite<
    TapAdResp$DefaultImageObject, TapAdResp$DefaultImageObject.Builder> implements MessageLiteOrBuilder {
  /**
   * Both image fields start null, which is how the has-methods detect an unset image.
   */
  private TapAdResp$DefaultImageObject() {
  }
  public static final int HORIZONTAL_VIDEO_DEFAULT_IMAGE_FIELD_NUMBER = 1;
  private TapAdResp$ImageInfo horizontalVideoDefaultImage_;
  /**
   * Checks the raw field, unlike the getter below, which replaces null with a default.
   */
  public final boolean hasHorizontalVideoDefaultImage() {
    return horizontalVideoDefaultImage_ != null;
  }
  /**
   * @return The horizontalVideoDefaultImage.
   */
  public final TapAdResp$ImageInfo getHorizontalVideoDefaultImage() {
    // Example: on the default instance, hasHorizontalVideoDefaultImage() is false while this
    // getter returns TapAdResp$ImageInfo.getDefaultInstanceAlias().
    return horizontalVideoDefaultImage_ == null ? TapAdResp$ImageInfo.getDefaultInstanceAlias() : horizontalVideoDefaultImage_;
  }
  public static final int VERTICAL_VIDEO_DEFAULT_IMAGE_FIELD_NUMBER = 2;
  private TapAdResp$ImageInfo verticalVideoDefaultImage_;
  /**
   * Same presence rule as the horizontal image, applied to field 2.
   */
  public final boolean hasVerticalVideoDefaultImage() {
    return verticalVideoDefaultImage_ != null;
  }
  /**
   * @return The verticalVideoDefaultImage.
   */
  public final TapAdResp$ImageInfo getVerticalVideoDefaultImage() {
    return verticalVideoDefaultImage_ == null ? TapAdResp$ImageInfo.getDefaultInstanceAlias() : verticalVideoDefaultImage_;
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
          // Names in tag order, field 1 then field 2; there are no class entries because neither
          // field is repeated.
          Object[] objects = new Object[] {
            "horizontalVideoDefaultImage_",
            "verticalVideoDefaultImage_",
          };
          String info =
              "";
          return new MessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new TapAdResp$DefaultImageObject();
      }
      case 4: {
        return new Builder(0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Lazy, double-checked creation: the volatile read skips the lock once PARSER is set, and
        // the second read inside the lock keeps a single shared parser.
        MessageParser<TapAdResp$DefaultImageObject> parser = PARSER;
        if (parser == null) {
          synchronized (TapAdResp$DefaultImageObject.class) {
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


  private static final TapAdResp$DefaultImageObject DEFAULT_INSTANCE;
  static {
    // Built and registered at class load; the Builder and the parser both start from this
    // instance.
    TapAdResp$DefaultImageObject defaultInstance = new TapAdResp$DefaultImageObject();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        TapAdResp$DefaultImageObject.class, defaultInstance);
  }

  public static TapAdResp$DefaultImageObject getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static TapAdResp$DefaultImageObject getDefaultInstanceAlias() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TapAdResp$DefaultImageObject, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(TapAdResp$DefaultImageObject.getDefaultInstance());
    }

    public Builder(int ignored) {
      this();
    }
  }
  private static volatile MessageParser<TapAdResp$DefaultImageObject> PARSER;
}
