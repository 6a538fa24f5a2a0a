/*
 * Holds an app's listing and download details as a protobuf-lite message. These include text
 * fields for name, package, description, version, size, developer and policy links, numeric ids
 * and sizes, a score, an icon image and video, a verify mode and a list of APK URL entries.
 * Getters return a default for unset nested messages and map the raw verify code to an enum. The
 * protobuf runtime reaches construction, the builder, the default instance and the parser through
 * the dispatch method a, whose field list must match the declared fields.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.ApkVerifyType;
import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.Internal;

/**
 * App相关信息
 */
public final class TapAdResp$AppInfo extends GeneratedMessageLite<
        TapAdResp$AppInfo, TapAdResp$AppInfo.Builder> implements MessageLiteOrBuilder {
  /**
   * Strings start non-null and the repeated field starts as the shared empty list, so getters can
   * hand them out without null checks. Numeric fields keep Java's 0 or 0.0f, and the two nested
   * messages stay null until set.
   */
  private TapAdResp$AppInfo() {
    appName_ = "";
    packageName_ = "";
    appDesc_ = "";
    appVersion_ = "";
    appSize_ = "";
    appDeveloper_ = "";
    appPrivacyPolicy_ = "";
    appPermissionsLink_ = "";
    apkUrls_ = GeneratedMessageLite.emptyProtobufList();
    apkMd5_ = "";
    getDownloadInfoUrl_ = "";
    appDescUrl_ = "";
  }
  /**
   * Each FIELD_NUMBER constant is the field's protobuf tag; changing one stops payloads that were
   * encoded with the old tag from decoding into this field.
   */
  public static final int APP_ID_FIELD_NUMBER = 1;
  private long appId_;
  /**
   * @return The appId.
   */
  public final long getAppId() {
    return appId_;
  }
  public static final int APP_NAME_FIELD_NUMBER = 2;
  private String appName_;
  /**
   * @return The appName.
   */
  public final String getAppName() {
    return appName_;
  }
  public static final int PACKAGE_NAME_FIELD_NUMBER = 3;
  private String packageName_;
  /**
   * @return The packageName.
   */
  public final String getPackageName() {
    return packageName_;
  }
  public static final int APP_DESC_FIELD_NUMBER = 4;
  private String appDesc_;
  /**
   * @return The appDesc.
   */
  public final String getAppDesc() {
    return appDesc_;
  }
  public static final int APP_VERSION_FIELD_NUMBER = 5;
  private String appVersion_;
  /**
   * @return The appVersion.
   */
  public final String getAppVersion() {
    return appVersion_;
  }
  public static final int APP_SIZE_FIELD_NUMBER = 6;
  private String appSize_;
  /**
   * @return The appSize.
   */
  public final String getAppSize() {
    return appSize_;
  }
  public static final int APP_DEVELOPER_FIELD_NUMBER = 7;
  private String appDeveloper_;
  /**
   * @return The appDeveloper.
   */
  public final String getAppDeveloper() {
    return appDeveloper_;
  }
  public static final int APP_PRIVACY_POLICY_FIELD_NUMBER = 8;
  private String appPrivacyPolicy_;
  /**
   * @return The appPrivacyPolicy.
   */
  public final String getAppPrivacyPolicy() {
    return appPrivacyPolicy_;
  }
  public static final int APP_PERMISSIONS_LINK_FIELD_NUMBER = 9;
  private String appPermissionsLink_;
  /**
   * @return The appPermissionsLink.
   */
  public final String getAppPermissionsLink() {
    return appPermissionsLink_;
  }
  public static final int TAP_SCORE_FIELD_NUMBER = 10;
  private float tapScore_;
  /**
   * @return The tapScore.
   */
  public final float getTapScore() {
    return tapScore_;
  }
  public static final int APP_ICON_IMAGE_FIELD_NUMBER = 11;
  private TapAdResp$ImageInfo appIconImage_;
  /**
   * @return The appIconImage.
   */
  public final TapAdResp$ImageInfo getAppIconImage() {
    // An unset icon yields the ImageInfo default instance rather than null, so callers can read
    // its fields directly; this class has no has-method to tell the two cases apart.
    return appIconImage_ == null ? TapAdResp$ImageInfo.getDefaultInstanceAlias() : appIconImage_;
  }
  public static final int ITUNES_ID_FIELD_NUMBER = 12;
  private long itunesId_;
  /**
   * @return The itunesId.
   */
  public final long getItunesId() {
    return itunesId_;
  }
  public static final int APK_URLS_FIELD_NUMBER = 13;
  /**
   * Elements are TapAdResp$ApkUrlInfo, matching the class entry that follows apkUrls_ in the field
   * list built in a.
   */
  private Internal.ProtobufList<TapAdResp$ApkUrlInfo> apkUrls_;
  /**
   * Returns the stored list object itself with a raw type, so callers must cast each element to
   * TapAdResp$ApkUrlInfo.
   */
  public final Internal.ProtobufList getApkUrlsList() {
    return apkUrls_;
  }
  public final int getApkUrlsCount() {
    // Gives 0 on the default instance, because the constructor installs the empty list.
    return apkUrls_.size();
  }
  public static final int APK_MD5_FIELD_NUMBER = 14;
  private String apkMd5_;
  /**
   * @return The apkMd5.
   */
  public final String getApkMd5() {
    return apkMd5_;
  }
  public static final int APK_SIZE_FIELD_NUMBER = 15;
  private long apkSize_;
  /**
   * @return The apkSize.
   */
  public final long getApkSize() {
    return apkSize_;
  }
  public static final int GET_DOWNLOAD_INFO_URL_FIELD_NUMBER = 16;
  private String getDownloadInfoUrl_;
  /**
   * @return The getDownloadInfoUrl.
   */
  public final String getDownloadInfoUrl() {
    return getDownloadInfoUrl_;
  }
  public static final int APP_DESC_URL_FIELD_NUMBER = 17;
  private String appDescUrl_;
  /**
   * @return The appDescUrl.
   */
  public final String getAppDescUrl() {
    return appDescUrl_;
  }
  public static final int APK_VERIFY_TYPE_FIELD_NUMBER = 18;
  private int apkVerifyType_;
  /**
   * @return The apkVerifyType.
   */
  public final ApkVerifyType getApkVerifyType() {
    // Maps the stored int to an enum: 0 gives ApkVerifyType_default and 1 gives
    // ApkVerifyType_not_verify. Any other value, such as 7, leaves result null and becomes
    // UNRECOGNIZED, so this method never returns null.
    ApkVerifyType result;
    if (apkVerifyType_ == 0) {
      result = ApkVerifyType.ApkVerifyType_default;
    } else if (apkVerifyType_ == 1) {
      result = ApkVerifyType.ApkVerifyType_not_verify;
    } else {
      result = null;
    }
    return result == null ? ApkVerifyType.UNRECOGNIZED : result;
  }
  public static final int APP_ICON_VIDEO_FIELD_NUMBER = 19;
  private TapAdResp$VideoInfo appIconVideo_;
  /**
   * @return The appIconVideo.
   */
  public final TapAdResp$VideoInfo getAppIconVideo() {
    // Uses the same null substitution as the icon image, but through
    // TapAdResp$VideoInfo.defaultInstance().
    return appIconVideo_ == null ? TapAdResp$VideoInfo.defaultInstance() : appIconVideo_;
  }

  /**
   * Single entry point the protobuf-lite runtime calls for per-type work, chosen by the enum's
   * ordinal. Any ordinal outside 0 to 6 falls through to UnsupportedOperationException.
   */
  @Override
  public final Object a(
      MethodToInvoke method) {
    // dispatch on the ordinal of the requested operation
    switch (method.ordinal()) {
      case 0: {
        // The constant 1 reports every instance as initialized, so case 1 has nothing to store.
        return (byte) 1;
      }
      case 1: {
        return null;
      }
      case 2: {
          // Field names appear in tag order from 1 through 19, with the element class placed right
          // after the one repeated message field. The runtime reads these entries by position
          // together with the info string, so reordering or renaming a field means changing both.
          Object[] objects = new Object[] {
            "appId_",
            "appName_",
            "packageName_",
            "appDesc_",
            "appVersion_",
            "appSize_",
            "appDeveloper_",
            "appPrivacyPolicy_",
            "appPermissionsLink_",
            "tapScore_",
            "appIconImage_",
            "itunesId_",
            "apkUrls_",
            TapAdResp$ApkUrlInfo.class,
            "apkMd5_",
            "apkSize_",
            "getDownloadInfoUrl_",
            "appDescUrl_",
            "apkVerifyType_",
            "appIconVideo_",
          };
          String info =
              "";
          return new MessageInfo(
              DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        // A fresh mutable instance for the runtime to fill when parsing or building.
        return new TapAdResp$AppInfo();
      }
      case 4: {
        return new Builder(0);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked locking: once PARSER is set, the volatile read skips the lock. The second
        // read inside the lock stops two threads from each installing their own parser.
        MessageParser<TapAdResp$AppInfo> parser = PARSER;
        if (parser == null) {
          synchronized (TapAdResp$AppInfo.class) {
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


  private static final TapAdResp$AppInfo DEFAULT_INSTANCE;
  static {
    // Built once at class load and registered so the runtime can look up the default by class. The
    // builder and the parser both start from this instance, so it must exist before either is
    // used.
    TapAdResp$AppInfo defaultInstance = new TapAdResp$AppInfo();

    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        TapAdResp$AppInfo.class, defaultInstance);
  }

  public static TapAdResp$AppInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same object as getDefaultInstance.
   */
  public static TapAdResp$AppInfo getDefaultInstanceAlias() {
    return DEFAULT_INSTANCE;
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          TapAdResp$AppInfo, Builder> implements MessageLiteOrBuilder {
    private Builder() {
      // Starts from the default instance, so an unmodified builder yields an all-default message.
      super(TapAdResp$AppInfo.getDefaultInstance());
    }

    /**
     * The int is never read; this constructor only lets case 4 of a reach the private one.
     */
    public Builder(int ignored) {
      this();
    }
  }
  /**
   * Stays null until case 6 of a first runs; it is volatile so other threads see the fully built
   * parser.
   */
  private static volatile MessageParser<TapAdResp$AppInfo> PARSER;
}
