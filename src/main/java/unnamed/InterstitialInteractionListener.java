/*
 * Relays PtgInteractionAd interaction events to the AdInterstitialListener held by an
 * InterstitialAdWrapper, logging each one with the wrapper's tag and the LoadAd. The listener is
 * looked up on every event, and when it is null the event is only logged. A render error becomes a
 * show failure, and dismissal becomes onAdClose.
 */
package unnamed;

import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.model.AdError;

public final class InterstitialInteractionListener implements PtgInteractionAd.AdInteractionListener {
    public final InterstitialAdWrapper wrapper;
    public final LoadAd loadAd;

    public InterstitialInteractionListener(InterstitialAdWrapper interstitialAdWrapper, LoadAd loadAd) {
        this.wrapper = interstitialAdWrapper;
        this.loadAd = loadAd;
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onRenderError(AdError ptgAdError) {
        // A null ptgAdError logs "code=null,message=null" instead of throwing.
        AdUtils.logWarn(InterstitialAdWrapper.getAdTag(this.wrapper) + "___onRenderError___code=" + (ptgAdError != null ? Integer.valueOf(ptgAdError.getErrorCode()) : null) + ",message=" + (ptgAdError != null ? ptgAdError.getMessage() : null), this.loadAd);
        AdInterstitialListener interstitialListener = this.wrapper.getInterstitialListener();
        if (interstitialListener != null) {
            // The text sent to the listener is a fixed Chinese prefix meaning "ad render failed",
            // followed by the code and message. For example, code 5 with message "x" gives the
            // prefix plus ":code=5,message=x".
            interstitialListener.onShowFail("广告渲染失败:code=" + (ptgAdError != null ? Integer.valueOf(ptgAdError.getErrorCode()) : null) + ",message=" + (ptgAdError != null ? ptgAdError.getMessage() : null));
        }
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onAdShow() {
        AdUtils.logWarn(InterstitialAdWrapper.getAdTag(this.wrapper) + "___onAdShow", this.loadAd);
        AdInterstitialListener interstitialListener = this.wrapper.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarn(InterstitialAdWrapper.getAdTag(this.wrapper) + "___onAdClicked", this.loadAd);
        AdInterstitialListener interstitialListener = this.wrapper.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override // com.tuoxin.adsdk.lib.interf.PtgInteractionAd.AdInteractionListener
    public final void onAdDismiss() {
        // The SDK's dismiss event is logged under "onDismiss" and maps to the listener's
        // onAdClose.
        AdUtils.logWarn(InterstitialAdWrapper.getAdTag(this.wrapper) + "___onDismiss___", this.loadAd);
        AdInterstitialListener interstitialListener = this.wrapper.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }
}
