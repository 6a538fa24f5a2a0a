/*
 * Passes full-screen video interaction events on to the owning ad's interstitial listener, and
 * logs each one with the owner's tag and ad load. Close, show and video-bar click are forwarded
 * when a listener is set, while skip and completion are only logged. The listener is fetched from
 * the owner on each event, so events are dropped while none is set.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;

public final class CsjFullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public final CsjFullScreenAd owner;

    public CsjFullScreenVideoListener(CsjFullScreenAd csjFullScreenAd) {
        this.owner = csjFullScreenAd;
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(CsjFullScreenAd.getLogTag(owner) + "___onAdClose", owner.getAdLoad());
        AdInterstitialListener interstitialListener = owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        // Show and click notify the listener before logging, while close logs first.
        AdInterstitialListener interstitialListener = owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
        AdUtils.logWarn(CsjFullScreenAd.getLogTag(owner) + "___onAdShow", owner.getAdLoad());
    }

    @Override
    public final void onAdVideoBarClick() {
        AdInterstitialListener interstitialListener = owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
        AdUtils.logWarn(CsjFullScreenAd.getLogTag(owner) + "___onAdVideoBarClick", owner.getAdLoad());
    }

    @Override
    public final void onSkippedVideo() {
        // The interstitial listener has no skip event here, so nothing is forwarded.
        AdUtils.logWarn(CsjFullScreenAd.getLogTag(owner) + "___onSkippedVideo", owner.getAdLoad());
    }

    @Override
    public final void onVideoComplete() {
        // Completion is logged only and does not count as a close.
        AdUtils.logWarn(CsjFullScreenAd.getLogTag(owner) + "___onVideoComplete", owner.getAdLoad());
    }
}
