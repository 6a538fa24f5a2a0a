/*
 * Forwards Kuaishou interstitial interaction events to the loader's AdInterstitialListener. Click,
 * close, show and video-play error map to onClick, onAdClose, onShow and onShowFail. Page dismiss,
 * skip, video start and video end are only logged. Each event reads the tag, LoadAd and listener
 * from the loader at that moment, so a null listener means the event is logged but not forwarded.
 */
package unnamed;

import com.kwad.sdk.api.KsInterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;

public final class KuaishouInterstitialCallback implements KsInterstitialAd.AdInteractionListener {
    /**
     * The loader is the source of the log tag, the LoadAd and the listener, and each is read fresh
     * on every event.
     */
    public final KsInterstitialLoader adapter;

    public KuaishouInterstitialCallback(KsInterstitialLoader adapter) {
        this.adapter = adapter;
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onAdClicked() {
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onAdClicked", adapter.getAdLoad());
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onAdClosed() {
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onAdClosed", adapter.getAdLoad());
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onAdShow() {
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onAdShow", adapter.getAdLoad());
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onPageDismiss() {
        // This is only logged, and the close reaches the listener through onAdClosed instead.
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onPageDismiss", adapter.getAdLoad());
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onSkippedAd() {
        // A skip is not forwarded, so the listener learns of it only if a close event follows.
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onSkippedAd", adapter.getAdLoad());
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onVideoPlayEnd() {
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onVideoPlayEnd", adapter.getAdLoad());
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onVideoPlayError(int code, int extra) {
        // For example, code 1 and extra 2 log "___onVideoPlayError___code=1___extra=2".
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onVideoPlayError___code=" + code + "___extra=" + extra, adapter.getAdLoad());
        AdInterstitialListener interstitialListener = adapter.getInterstitialListener();
        if (interstitialListener != null) {
            // The fail message drops the tag, and the same example yields
            // "onVideoPlayError___code=1___extra=2".
            interstitialListener.onShowFail("onVideoPlayError___code=" + code + "___extra=" + extra);
        }
    }

    @Override // com.kwad.sdk.api.KsInterstitialAd.AdInteractionListener
    public void onVideoPlayStart() {
        AdUtils.logWarn(KsInterstitialLoader.getAdTag(adapter) + "___onVideoPlayStart", adapter.getAdLoad());
    }
}
