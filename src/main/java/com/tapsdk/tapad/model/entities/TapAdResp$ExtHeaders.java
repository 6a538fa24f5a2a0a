/*
 * Groups nine repeated lists of TapAdResp$Header entries. One list is named for a landing request
 * and the others for monitoring events such as view, click, deeplink open, download start and
 * finish, install start, installed and video view. Each list starts as the shared empty protobuf
 * list and is read through a getter that returns the stored list object with a raw type. The
 * dispatch method a gives the runtime a field list that pairs each name with
 * TapAdResp$Header.class, plus instances, a builder and a lazily created parser.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

public final class TapAdResp$ExtHeaders extends GeneratedMessageLite<
    TapAdResp$ExtHeaders, TapAdResp$ExtHeaders.Builder> implements MessageLiteOrBuilder {
  /**
   * Every list is set here so that getters return an empty list, not null, when a field was never
   * received; a newly added repeated field needs the same line.
   */
  private TapAdResp$ExtHeaders() {
    landingHeader_ = GeneratedMessageLite.emptyProtobufList();
    viewMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
    clickMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
    openDeeplinkMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
    downloadStartMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
    downloadFinishMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
    installStartMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
    installedMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
    videoViewMonitorHeader_ = GeneratedMessageLite.emptyProtobufList();
  }
  /**
   * Tags run from 1 to 9 in the same order the lists are declared here and named in a.
   */
  public static final int LANDING_HEADER_FIELD_NUMBER = 1;
  private Internal.ProtobufList<TapAdResp$Header> landingHeader_;
  /**
   * The raw ProtobufList type means each element must be cast to TapAdResp$Header.
   */
  public final Internal.ProtobufList getLandingHeaderList() {
    return landingHeader_;
  }
  public static final int VIEW_MONITOR_HEADER_FIELD_NUMBER = 2;
  private Internal.ProtobufList<TapAdResp$Header> viewMonitorHeader_;
  public final Internal.ProtobufList getViewMonitorHeaderList() {
    return viewMonitorHeader_;
  }
  public static final int CLICK_MONITOR_HEADER_FIELD_NUMBER = 3;
  private Internal.ProtobufList<TapAdResp$Header> clickMonitorHeader_;
  public final Internal.ProtobufList getClickMonitorHeaderList() {
    return clickMonitorHeader_;
  }
  public static final int OPEN_DEEPLINK_MONITOR_HEADER_FIELD_NUMBER = 4;
  private Internal.ProtobufList<TapAdResp$Header> openDeeplinkMonitorHeader_;
  public final Internal.ProtobufList getOpenDeeplinkMonitorHeaderList() {
    return openDeeplinkMonitorHeader_;
  }
  public static final int DOWNLOAD_START_MONITOR_HEADER_FIELD_NUMBER = 5;
  private Internal.ProtobufList<TapAdResp$Header> downloadStartMonitorHeader_;
  public final Internal.ProtobufList getDownloadStartMonitorHeaderList() {
    return downloadStartMonitorHeader_;
  }
  public static final int DOWNLOAD_FINISH_MONITOR_HEADER_FIELD_NUMBER = 6;
  private Internal.ProtobufList<TapAdResp$Header> downloadFinishMonitorHeader_;
  public final Internal.ProtobufList getDownloadFinishMonitorHeaderList() {
    return downloadFinishMonitorHeader_;
  }
  public static final int INSTALL_START_MONITOR_HEADER_FIELD_NUMBER = 7;
  private Internal.ProtobufList<TapAdResp$Header> installStartMonitorHeader_;
  public final Internal.ProtobufList getInstallStartMonitorHeaderList() {
    return installStartMonitorHeader_;
  }
  public static final int INSTALLED_MONITOR_HEADER_FIELD_NUMBER = 8;
  private Internal.ProtobufList<TapAdResp$Header> installedMonitorHeader_;
  public final Internal.ProtobufList getInstalledMonitorHeaderList() {
    return installedMonitorHeader_;
  }
  public static final int VIDEO_VIEW_MONITOR_HEADER_FIELD_NUMBER = 9;
  private Internal.ProtobufList<TapAdResp$Header> videoViewMonitorHeader_;
  /**
   * Last of the nine getters; like the others it has no count or index accessor, so callers use
   * size() and get() on the returned list.
   */
  public final Internal.ProtobufList getVideoViewMonitorHeaderList() {
    return videoViewMonitorHeader_;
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
          // Each repeated message field takes two entries, its name and then its element class, so
          // nine fields give eighteen entries. Dropping one class entry would shift every later
          // pairing.
          Object[] objects = new Object[] {
            "landingHeader_",
            TapAdResp$Header.class,
            "viewMonitorHeader_",
            TapAdResp$Header.class,
            "clickMonitorHeader_",
            TapAdResp$Header.class,
            "openDeeplinkMonitorHeader_",
            TapAdResp$Header.class,
            "downloadStartMonitorHeader_",
            TapAdResp$Header.class,
            "downloadFinishMonitorHeader_",
            TapAdResp$Header.class,
            "installStartMonitorHeader_",
            TapAdResp$Header.class,
            "installedMonitorHeader_",
            TapAdResp$Header.class,
            "videoViewMonitorHeader_",
            TapAdResp$Header.class,
          };
          String info =
              "";
          return new MessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new TapAdResp$ExtHeaders();
      }
      case 4: {
        return new Builder(0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Reads the volatile cache first, so only the first callers ever take the class lock.
        MessageParser<TapAdResp$ExtHeaders> parser = PARSER;
        if (parser == null) {
          synchronized (TapAdResp$ExtHeaders.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              // Assigned only after the parser is fully constructed and while the lock is held, so
              // the volatile write publishes a ready parser.
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final TapAdResp$ExtHeaders DEFAULT_INSTANCE;
  static {
    // Created and registered at class load; the Builder's private constructor and the parser both
    // start from this instance.
    TapAdResp$ExtHeaders defaultInstance = new TapAdResp$ExtHeaders();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        TapAdResp$ExtHeaders.class, defaultInstance);
  }

  public static TapAdResp$ExtHeaders getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static TapAdResp$ExtHeaders getDefaultInstanceAlias() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TapAdResp$ExtHeaders, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      super(TapAdResp$ExtHeaders.getDefaultInstance());
    }

    /**
     * The int is ignored; case 4 of a calls this constructor to reach the private one.
     */
    public Builder(int ignored) {
      this();
    }
  }
  private static volatile MessageParser<TapAdResp$ExtHeaders> PARSER;

}
