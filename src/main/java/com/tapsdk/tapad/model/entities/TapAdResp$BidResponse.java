/*
 * Decodes the top-level reply to an ad request: a status code and message, request identifiers, a
 * list of ad objects, an optional device record and a dynamic-parameter message. parseFrom is the
 * entry point. It hands the bytes to the protobuf-lite runtime against the default instance and
 * rejects results that fail the initialization check, after which the getters read the decoded
 * fields. The dispatch method a supplies the runtime with the schema, instances, a builder and a
 * lazily created parser, which parser() exposes.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.UninitializedMessageException;
import com.tapsdk.tapad.protobuf.ExtensionRegistryLite;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;
import com.tapsdk.tapad.protobuf.InvalidProtocolBufferException;

public final class TapAdResp$BidResponse extends GeneratedMessageLite<
    TapAdResp$BidResponse, TapAdResp$BidResponse.Builder> implements MessageLiteOrBuilder {
  /**
   * Strings and the ads list start non-null; code_ stays 0, and both nested message fields stay
   * null.
   */
  private TapAdResp$BidResponse() {
    msg_ = "";
    requestId_ = "";
    reqUuid_ = "";
    ads_ = GeneratedMessageLite.emptyProtobufList();
  }
  public static final int CODE_FIELD_NUMBER = 1;
  private int code_;
  /**
   * @return The code.
   */
  public final int getCode() {
    return code_;
  }
  public static final int MSG_FIELD_NUMBER = 2;
  private String msg_;
  /**
   * @return The msg.
   */
  public final String getMsg() {
    return msg_;
  }
  public static final int REQUEST_ID_FIELD_NUMBER = 3;
  private String requestId_;
  /**
   * @return The requestId.
   */
  public final String getRequestId() {
    return requestId_;
  }
  public static final int REQ_UUID_FIELD_NUMBER = 4;
  private String reqUuid_;
  /**
   * @return The reqUuid.
   */
  public final String getReqUuid() {
    return reqUuid_;
  }
  public static final int ADS_FIELD_NUMBER = 5;
  /**
   * Elements are TapAdResp$AdObject; getAdsList returns this list with a raw type, so callers cast
   * each element.
   */
  private Internal.ProtobufList<TapAdResp$AdObject> ads_;
  public final Internal.ProtobufList getAdsList() {
    return ads_;
  }
  public final int getAdsCount() {
    return ads_.size();
  }
  public static final int ADN_DEVICE_FIELD_NUMBER = 6;
  private TapAdReq$AdnDevice adnDevice_;
  /**
   * True only when a device message was stored; getAdnDevice cannot show this because it
   * substitutes a default for null.
   */
  public final boolean hasAdnDevice() {
    return adnDevice_ != null;
  }
  /**
   * @return The adnDevice.
   */
  public final TapAdReq$AdnDevice getAdnDevice() {
    // An unset device yields TapAdReq$AdnDevice.getSharedDefaultInstance() instead of null.
    return adnDevice_ == null ? TapAdReq$AdnDevice.getSharedDefaultInstance() : adnDevice_;
  }

  public static final int SDK_DYNAMIC_PARAMS_FIELD_NUMBER = 7;

  /**
   * Starts null and has no getter in this class; it is reached by name through the field list
   * built in a.
   */
  private TapAdResp$SdkParam sdkDynamicParams_;


  @Override
  public final Object a(
      MethodToInvoke method) {
    // dispatch on the ordinal of the requested operation
    switch (method.ordinal()) {
      case 0: {
        // The constant 1 reports every instance as initialized; case 1 accordingly stores nothing.
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          Object[] objects = new Object[] {
            "code_",
            "msg_",
            "requestId_",
            "reqUuid_",
            "",
            TapAdResp$AdObject.class,
            "adnDevice_",
            "sdkDynamicParams_",
          };
          String info =
              "";
          return new MessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new TapAdResp$BidResponse();
      }
      case 4: {
        return new Builder(0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        MessageParser<TapAdResp$BidResponse> parser = PARSER;
        if (parser == null) {
          synchronized (TapAdResp$BidResponse.class) {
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

  public static TapAdResp$BidResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    // Passes the whole array, since the length comes from bytes.length, together with the registry
    // from ExtensionRegistryLite.a(). A null array throws NullPointerException at bytes.length
    // before any decoding starts.
    GeneratedMessageLite data = GeneratedMessageLite.a(
        DEFAULT_INSTANCE, bytes, bytes.length, ExtensionRegistryLite.a());
    boolean isInitialized = GeneratedMessageLite.isInitialized(data, true);
    // A result that fails the check is reported as InvalidProtocolBufferException carrying
    // UninitializedMessageException's message, so callers only have to handle one checked
    // exception type.
    if (!isInitialized) throw new InvalidProtocolBufferException(
        new UninitializedMessageException().getMessage());
    return (TapAdResp$BidResponse) data;
  }


  private static final TapAdResp$BidResponse DEFAULT_INSTANCE;
  static {
    TapAdResp$BidResponse defaultInstance = new TapAdResp$BidResponse();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        TapAdResp$BidResponse.class, defaultInstance);
  }

  public static TapAdResp$BidResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TapAdResp$BidResponse, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(TapAdResp$BidResponse.getDefaultInstance());
    }

    public Builder(int ignored) {
      this();
    }
  }
  private static volatile MessageParser<TapAdResp$BidResponse> PARSER;

  public static MessageParser<TapAdResp$BidResponse> parser() {
    // Goes through case 6 of a, so it returns the same lazily created PARSER; the cast to
    // MessageParser is unchecked.
    return (MessageParser) DEFAULT_INSTANCE.a(MethodToInvoke.GET_PARSER);
  }
}
