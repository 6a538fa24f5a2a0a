/*
 * Logs the native ad events of a TopOnFeedAd under its feed tag: click, impression, video start,
 * progress and end, and deep link results. Nothing else is done for these events. Every log call
 * passes null where a LoadAd is expected.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class TopOnNativeEventListener implements ATNativeEventExListener {
    public final TopOnFeedAd tab;

    public TopOnNativeEventListener(TopOnFeedAd tab) {
        this.tab = tab;
    }

    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
        // The ad info is appended through its string form.
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(this.tab) + "___onAdClicked:" + entity, null);
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(this.tab) + "___native ad onAdImpressed:___" + entity, null);
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(this.tab) + "___onAdVideoEnd", null);
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        // The progress value is logged as received.
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(this.tab) + "___onAdVideoProgress:" + progress, null);
    }

    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(this.tab) + "___onAdVideoStart", null);
    }

    @Override
    public void onDeeplinkCallback(ATNativeAdView view, ATAdInfo entity, boolean isSuccess) {
        // The deep link success flag is appended after the ad info.
        AdUtils.logWarn(TopOnFeedAd.getLoadFeedTag(this.tab) + "___onDeeplinkCallback:" + entity + "___status:" + isSuccess, null);
    }
}
