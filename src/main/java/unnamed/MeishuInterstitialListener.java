/*
 * Forwards Meishu interstitial interaction events (click, close and exposure) to the owning
 * MsInterstitialAdHolder's AdInterstitialListener, after logging each one with the holder's tag
 * and LoadAd. Exposure is reported as onShow. The listener is looked up again on every event, so
 * one set on the holder later is still reached; when none is set, the event is only logged.
 */
package unnamed;

import com.meishu.sdk.core.loader.InteractionListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class MeishuInterstitialListener implements InteractionListener {

    public final LoadAd loadAd;

    public final MsInterstitialAdHolder owner;

    public MeishuInterstitialListener(MsInterstitialAdHolder msInterstitialAdHolder, LoadAd loadAd) {
        this.owner = msInterstitialAdHolder;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(MsInterstitialAdHolder.getTag(this.owner) + "___onAdClicked", this.loadAd);
        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(MsInterstitialAdHolder.getTag(this.owner) + "___onAdClosed", this.loadAd);
        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public final void onAdExposure() {
        AdUtils.logWarn(MsInterstitialAdHolder.getTag(this.owner) + "___onAdExposure", this.loadAd);
        AdInterstitialListener interstitialListener = this.owner.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }
}
