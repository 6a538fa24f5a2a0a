/*
 * Represents one ad in an ad response as a protobuf-lite message. It holds identifiers, bid price
 * and type, timing values, nested sub-messages such as material, app info and logo info, and many
 * repeated lists of monitor URLs. The only direct writer is setBtnInteractionInfo; the message
 * runtime fills the other fields and learns their names from the table that a() returns.
 * Sub-message getters return the type's default instance when the field is null, so they never
 * return null, while the has methods report whether a sub-message is actually set. List getters
 * return the stored list object itself.
 */
package com.tapsdk.tapad.model.entities;

import com.tapsdk.tapad.BidType;
import com.tapsdk.tapad.MessageInfo;
import com.tapsdk.tapad.MessageLiteOrBuilder;
import com.tapsdk.tapad.MessageParser;
import com.tapsdk.tapad.protobuf.GeneratedMessageLite;
import com.tapsdk.tapad.protobuf.p;

/**
 * Each FIELD_NUMBER constant is the protobuf tag of one field. Tags identify fields in serialized
 * data, so changing one stops data written with the old number from mapping to this field.
 */
public final class TapAdResp$AdObject extends GeneratedMessageLite<TapAdResp$AdObject, TapAdResp$AdObject.Builder> implements MessageLiteOrBuilder {
    public static final int APP_INFO_FIELD_NUMBER = 12;
    public static final int BID_PRICE_FIELD_NUMBER = 2;
    public static final int BID_TYPE_FIELD_NUMBER = 3;
    public static final int BTN_INTERACTION_INFO_FIELD_NUMBER = 15;
    public static final int BTN_NAME_FIELD_NUMBER = 14;
    public static final int CLICK_MONITOR_URLS_FIELD_NUMBER = 6;
    public static final int CLOSE_BUTTON_FIELD_NUMBER = 24;
    public static final int DOWNLOAD_FINISH_URLS_FIELD_NUMBER = 8;
    public static final int DOWNLOAD_START_MONITOR_URLS_FIELD_NUMBER = 7;
    public static final int DP_FAILED_MONITOR_URLS_FIELD_NUMBER = 30;
    public static final int DP_SUCCESS_MONITOR_URLS_FIELD_NUMBER = 29;
    public static final int ENABLE_SDK_DEBUG_FIELD_NUMBER = 39;
    public static final int EXPIRE_TIME_FIELD_NUMBER = 20;
    public static final int EXTRA_FIELD_NUMBER = 27;
    public static final int EXT_HEADERS_FIELD_NUMBER = 28;
    public static final int HIGHLIGHT_TAGS_FIELD_NUMBER = 25;
    public static final int IGNORE_TRACK_TIME_HOSTS_FIELD_NUMBER = 37;
    public static final int INCENTIVE_TIME_FIELD_NUMBER = 21;
    public static final int INNER_BROWSER_MONITOR_URLS_FIELD_NUMBER = 31;
    public static final int INNER_H5_FAILED_MONITOR_URLS_FIELD_NUMBER = 40;
    public static final int INSTALLED_MONITOR_URLS_FIELD_NUMBER = 11;
    public static final int INSTALL_START_MONITOR_URLS_FIELD_NUMBER = 10;
    public static final int INTERSTITIAL_AD_KEEP_TIME_FIELD_NUMBER = 22;
    public static final int INVALID_VIEW_MONITOR_URLS_FIELD_NUMBER = 38;
    public static final int LOGO_INFO_FIELD_NUMBER = 23;
    public static final int LOG_RATIO_FIELD_NUMBER = 41;
    public static final int MATERIAL_FIELD_NUMBER = 17;
    public static final int OFFSET_FIELD_NUMBER = 19;
    public static final int OPEN_DEEPLINK_MONITOR_URLS_FIELD_NUMBER = 26;
    public static final int ORIGIN_VIEW_MONITOR_URLS_FIELD_NUMBER = 33;
    /**
     * Created on first request in a() and reused afterwards; volatile so a thread that skips the
     * lock still sees a fully constructed parser.
     */
    private static volatile MessageParser<TapAdResp$AdObject> PARSER = null;
    public static final int REMINDER_ACTIVATION_MONITOR_URLS_FIELD_NUMBER = 32;
    public static final int RENDER_STYLES_FIELD_NUMBER = 13;
    public static final int SPACE_ID_FIELD_NUMBER = 18;
    public static final int TRACK_ID_FIELD_NUMBER = 1;
    public static final int TRACK_TIMES_OBJECT_FIELD_NUMBER = 36;
    public static final int VALID_VIEW_MONITOR_CONDITIONS_FIELD_NUMBER = 35;
    public static final int VALID_VIEW_MONITOR_URLS_FIELD_NUMBER = 34;
    public static final int VIDEO_VIEW_MONITOR_URLS_FIELD_NUMBER = 9;
    public static final int VIEW_INTERACTION_INFO_FIELD_NUMBER = 16;
    public static final int VIEW_MONITOR_URLS_FIELD_NUMBER = 5;
    public static final int WIN_NOTICE_URLS_FIELD_NUMBER = 4;
    /**
     * Shared empty message, returned by getDefaultInstance and by a(), and the starting point of
     * every Builder. It must stay declared above the static block: static initializers run in
     * textual order, so moving it below would hand null to that block.
     */
    private static final TapAdResp$AdObject DEFAULT_INSTANCE = new TapAdResp$AdObject();
    private TapAdResp$AppInfo appInfo_;
    private long bidPrice_;
    /**
     * Raw enum number; getBidType converts it, and values other than 0 and 1 read back as
     * UNRECOGNIZED rather than failing.
     */
    private int bidType_;
    private TapAdResp$InteractionInfo btnInteractionInfo_;
    private TapAdResp$CloseButtonInfo closeButton_;
    /**
     * Kept and returned as a plain int; unlike bidType_, no enum mapping is applied to it here.
     */
    private int enableSdkDebug_;
    private long expireTime_;
    private TapAdResp$ExtHeaders extHeaders_;
    private int incentiveTime_;
    private int interstitialAdKeepTime_;
    private TapAdResp$LogRatio logRatio_;
    private TapAdResp$LogoInfo logoInfo_;
    private TapAdResp$Material material_;
    private int offset_;
    private TapAdResp$RenderStyles renderStyles_;
    private long spaceId_;
    private TapAdResp$TrackTimesObject trackTimesObject_;
    private TapAdResp$ValidViewMonitorCondition validViewMonitorConditions_;
    private TapAdResp$InteractionInfo viewInteractionInfo_;
    /**
     * String fields start as empty strings, so their getters return an empty string rather than
     * null when the field was never set.
     */
    private String trackId_ = "";
    private p.e<String> winNoticeUrls_ = m();
    private p.e<String> viewMonitorUrls_ = m();
    private p.e<String> clickMonitorUrls_ = m();
    private p.e<String> downloadStartMonitorUrls_ = m();
    private p.e<String> downloadFinishUrls_ = m();
    private p.e<String> videoViewMonitorUrls_ = m();
    private p.e<String> installStartMonitorUrls_ = m();
    private p.e<String> installedMonitorUrls_ = m();
    private String btnName_ = "";
    /**
     * The only repeated field that holds messages rather than strings; its element class
     * TapAdResp$TagDetail is named right after it in the field table of a().
     */
    private p.e<TapAdResp$TagDetail> highlightTags_ = m();
    private p.e<String> openDeeplinkMonitorUrls_ = m();
    private p.e<String> dpSuccessMonitorUrls_ = m();
    private p.e<String> dpFailedMonitorUrls_ = m();
    private p.e<String> innerBrowserMonitorUrls_ = m();
    private p.e<String> reminderActivationMonitorUrls_ = m();
    private String extra_ = "";
    private p.e<String> originViewMonitorUrls_ = m();
    private p.e<String> validViewMonitorUrls_ = m();
    private p.e<String> ignoreTrackTimeHosts_ = m();
    private p.e<String> invalidViewMonitorUrls_ = m();
    private p.e<String> innerH5FailedMonitorUrls_ = m();

    static {
        GeneratedMessageLite.a(TapAdResp$AdObject.class, DEFAULT_INSTANCE);
    }

    /**
     * Private, so instances come only from DEFAULT_INSTANCE and from a(), which creates empty
     * messages and builders.
     */
    private TapAdResp$AdObject() {
    }

    /**
     * Writes the field straight into the given message, bypassing the Builder. Passing null makes
     * hasBtnInteractionInfo false and makes getBtnInteractionInfo fall back to the default
     * instance.
     */
    public static void setBtnInteractionInfo(TapAdResp$AdObject object, TapAdResp$InteractionInfo value) {
        object.btnInteractionInfo_ = value;
    }

    /**
     * Starts from DEFAULT_INSTANCE, so a new builder represents a message with every field unset.
     */
    public static final class Builder extends GeneratedMessageLite.a<TapAdResp$AdObject, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(TapAdResp$AdObject.DEFAULT_INSTANCE);
        }

        /**
         * The int argument is ignored; this only delegates to the private no-argument constructor
         * so code outside the class can create a builder.
         */
        public Builder(int i) {
            this();
        }
    }

    @Override // com.tapsdk.tapad.protobuf.GeneratedMessageLite
    public final Object a(GeneratedMessageLite.e eVar) {
        // dispatches on the ordinal of the requested operation
        switch (eVar.ordinal()) {
            // Ordinal 3 yields a new, empty message with every field at its default.
            case 3:
                return new TapAdResp$AdObject();
            case 4:
                return new Builder();
            // Field names follow field numbers 1 to 41 in order, e.g. trackId_ first for tag 1 and
            // logRatio_ last for tag 41. TapAdResp$TagDetail.class follows highlightTags_ to give
            // the element type of that message list. Reordering or renaming entries here puts the
            // table out of step with the fields.
            case 2:
                Object[] objArr = {"trackId_", "bidPrice_", "bidType_", "winNoticeUrls_", "viewMonitorUrls_", "clickMonitorUrls_", "downloadStartMonitorUrls_", "downloadFinishUrls_", "videoViewMonitorUrls_", "installStartMonitorUrls_", "installedMonitorUrls_", "appInfo_", "renderStyles_", "btnName_", "btnInteractionInfo_", "viewInteractionInfo_", "material_", "spaceId_", "offset_", "expireTime_", "incentiveTime_", "interstitialAdKeepTime_", "logoInfo_", "closeButton_", "highlightTags_", TapAdResp$TagDetail.class, "openDeeplinkMonitorUrls_", "extra_", "extHeaders_", "dpSuccessMonitorUrls_", "dpFailedMonitorUrls_", "innerBrowserMonitorUrls_", "reminderActivationMonitorUrls_", "originViewMonitorUrls_", "validViewMonitorUrls_", "validViewMonitorConditions_", "trackTimesObject_", "ignoreTrackTimeHosts_", "invalidViewMonitorUrls_", "enableSdkDebug_", "innerH5FailedMonitorUrls_", "logRatio_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser<TapAdResp$AdObject> parser = PARSER;
                // Double-checked locking: the unlocked read keeps the usual path free of
                // synchronization, and the second read inside the lock stops two threads that both
                // saw null from each building a parser.
                if (parser == null) {
                    synchronized (TapAdResp$AdObject.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.b<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            // Returns the byte 1 without inspecting any field.
            case 0:
                return (byte) 1;
            case 1:
                return null;
            // Any ordinal outside 0 to 6 is rejected.
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TapAdResp$AdObject getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Count comes from the list size, so a list with no entries gives 0.
     */
    public final int getDpFailedMonitorUrlsCount() {
        return dpFailedMonitorUrls_.size();
    }

    /**
     * Returns the stored list itself, not a copy, typed as the raw p.e.
     */
    public final p.e getDpFailedMonitorUrlsList() {
        return dpFailedMonitorUrls_;
    }

    public final int getDpSuccessMonitorUrlsCount() {
        return dpSuccessMonitorUrls_.size();
    }

    public final p.e getDpSuccessMonitorUrlsList() {
        return dpSuccessMonitorUrls_;
    }

    public final int getEnableSdkDebug() {
        return enableSdkDebug_;
    }

    public final long getExpireTime() {
        return expireTime_;
    }

    /**
     * Same null-to-default pattern as the other sub-message getters; this class offers no has
     * method for extHeaders_.
     */
    public final TapAdResp$ExtHeaders getExtHeaders() {
        TapAdResp$ExtHeaders extHeaders = this.extHeaders_;
        return extHeaders == null ? TapAdResp$ExtHeaders.getDefaultInstance() : extHeaders;
    }

    public final String getExtra() {
        return extra_;
    }

    public final int getHighlightTagsCount() {
        return highlightTags_.size();
    }

    public final p.e getHighlightTagsList() {
        return highlightTags_;
    }

    public final p.e getIgnoreTrackTimeHostsList() {
        return ignoreTrackTimeHosts_;
    }

    public final int getIncentiveTime() {
        return incentiveTime_;
    }

    public final p.e getInnerBrowserMonitorUrlsList() {
        return innerBrowserMonitorUrls_;
    }

    public final p.e getInnerH5FailedMonitorUrlsList() {
        return innerH5FailedMonitorUrls_;
    }

    public final p.e getInstallStartMonitorUrlsList() {
        return installStartMonitorUrls_;
    }

    public final p.e getInstalledMonitorUrlsList() {
        return installedMonitorUrls_;
    }

    public final int getInterstitialAdKeepTime() {
        return interstitialAdKeepTime_;
    }

    public final p.e getInvalidViewMonitorUrlsList() {
        return invalidViewMonitorUrls_;
    }

    public final TapAdResp$LogRatio getLogRatio() {
        TapAdResp$LogRatio logRatio = this.logRatio_;
        return logRatio == null ? TapAdResp$LogRatio.getDefaultInstance() : logRatio;
    }

    public final TapAdResp$LogoInfo getLogoInfo() {
        TapAdResp$LogoInfo logoInfo = this.logoInfo_;
        return logoInfo == null ? TapAdResp$LogoInfo.getDefaultInstance() : logoInfo;
    }

    public final TapAdResp$Material getMaterial() {
        TapAdResp$Material material = this.material_;
        return material == null ? TapAdResp$Material.getDefaultInstance() : material;
    }

    public final int getOffset() {
        return offset_;
    }

    public final int getOpenDeeplinkMonitorUrlsCount() {
        return openDeeplinkMonitorUrls_.size();
    }

    public final p.e getOpenDeeplinkMonitorUrlsList() {
        return openDeeplinkMonitorUrls_;
    }

    public final p.e getOriginViewMonitorUrlsList() {
        return originViewMonitorUrls_;
    }

    public final p.e getReminderActivationMonitorUrlsList() {
        return reminderActivationMonitorUrls_;
    }

    public final TapAdResp$RenderStyles getRenderStyles() {
        TapAdResp$RenderStyles renderStyles = this.renderStyles_;
        return renderStyles == null ? TapAdResp$RenderStyles.getDefaultInstance() : renderStyles;
    }

    public final long getSpaceId() {
        return spaceId_;
    }

    public final String getTrackId() {
        return trackId_;
    }

    public final TapAdResp$TrackTimesObject getTrackTimesObject() {
        TapAdResp$TrackTimesObject trackTimesObject = this.trackTimesObject_;
        return trackTimesObject == null ? TapAdResp$TrackTimesObject.getDefaultInstance() : trackTimesObject;
    }

    public final TapAdResp$ValidViewMonitorCondition getValidViewMonitorConditions() {
        TapAdResp$ValidViewMonitorCondition validViewMonitorConditions = this.validViewMonitorConditions_;
        return validViewMonitorConditions == null ? TapAdResp$ValidViewMonitorCondition.getDefaultInstance()
                : validViewMonitorConditions;
    }

    public final p.e getValidViewMonitorUrlsList() {
        return validViewMonitorUrls_;
    }

    public final p.e getVideoViewMonitorUrlsList() {
        return videoViewMonitorUrls_;
    }

    public final TapAdResp$InteractionInfo getViewInteractionInfo() {
        TapAdResp$InteractionInfo viewInteractionInfo = this.viewInteractionInfo_;
        return viewInteractionInfo == null ? TapAdResp$InteractionInfo.getDefaultInstance() : viewInteractionInfo;
    }

    public final p.e getViewMonitorUrlsList() {
        return viewMonitorUrls_;
    }

    public final p.e getWinNoticeUrlsList() {
        return winNoticeUrls_;
    }

    /**
     * Presence check: getAppInfo never returns null, so only this method tells a set sub-message
     * from an unset one.
     */
    public final boolean hasAppInfo() {
        return appInfo_ != null;
    }

    public final boolean hasBtnInteractionInfo() {
        return btnInteractionInfo_ != null;
    }

    public final boolean hasCloseButton() {
        return closeButton_ != null;
    }

    public final boolean hasRenderStyles() {
        return renderStyles_ != null;
    }

    public final boolean hasViewInteractionInfo() {
        return viewInteractionInfo_ != null;
    }

    public final TapAdResp$AppInfo getAppInfo() {
        TapAdResp$AppInfo appInfo = this.appInfo_;
        return appInfo == null ? TapAdResp$AppInfo.getDefaultInstance() : appInfo;
    }

    public final long getBidPrice() {
        return bidPrice_;
    }

    /**
     * Maps the stored number: 0 gives BidType_cpm and 1 gives BidType_cpc. Any other value, e.g.
     * 5, takes the default branch to null and then becomes UNRECOGNIZED, so the method never
     * returns null.
     */
    public final BidType getBidType() {
        BidType bidType;
        switch (this.bidType_) {
            case 0:
                bidType = BidType.BidType_cpm;
                break;
            case 1:
                bidType = BidType.BidType_cpc;
                break;
            default:
                bidType = null;
                break;
        }
        return bidType == null ? BidType.UNRECOGNIZED : bidType;
    }

    /**
     * Pairs with hasBtnInteractionInfo and setBtnInteractionInfo: after null is set through the
     * setter, this returns the default instance of TapAdResp$InteractionInfo.
     */
    public final TapAdResp$InteractionInfo getBtnInteractionInfo() {
        TapAdResp$InteractionInfo btnInteractionInfo = this.btnInteractionInfo_;
        return btnInteractionInfo == null ? TapAdResp$InteractionInfo.getDefaultInstance() : btnInteractionInfo;
    }

    public final String getBtnName() {
        return btnName_;
    }

    public final p.e getClickMonitorUrlsList() {
        return clickMonitorUrls_;
    }

    /**
     * hasCloseButton tells an absent close button apart from this default fallback.
     */
    public final TapAdResp$CloseButtonInfo getCloseButton() {
        TapAdResp$CloseButtonInfo closeButton = this.closeButton_;
        return closeButton == null ? TapAdResp$CloseButtonInfo.getDefaultInstance() : closeButton;
    }

    public final p.e getDownloadFinishUrlsList() {
        return downloadFinishUrls_;
    }

    public final p.e getDownloadStartMonitorUrlsList() {
        return downloadStartMonitorUrls_;
    }
}
