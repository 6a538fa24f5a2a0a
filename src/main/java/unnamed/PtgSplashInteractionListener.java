/*
 * Each of the three callbacks logs the event with the wrapper's tag and the stored loadAd, then
 * calls the matching method on the wrapper's splash listener. The listener is fetched from the
 * wrapper at each event rather than kept at construction, so a listener set on the wrapper later
 * still gets events. When the wrapper has no listener, the event is only logged.
 */
package unnamed;

import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;

/**
 * Forwards Ptg splash events (show, click, dismiss) to the wrapper's splash listener.
 */
public final class PtgSplashInteractionListener implements PtgSplashAd.SplashInteractionListener {
    /**
     * The wrapper supplies both the log tag and the splash listener, while loadAd is only passed
     * on to the logger.
     */
    public final SplashAdWrapper owner;
    public final LoadAd loadAd;

    public PtgSplashInteractionListener(SplashAdWrapper owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(SplashAdWrapper.getAdTag(owner) + "___onAdShow", loadAd);
        AdSplashListener listener = owner.getSplashListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public final void onAdClicked() {
        AdUtils.logWarn(SplashAdWrapper.getAdTag(owner) + "___onAdClicked", loadAd);
        AdSplashListener listener = owner.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdDismiss() {
        AdUtils.logWarn(SplashAdWrapper.getAdTag(owner) + "___onAdDismiss", loadAd);
        AdSplashListener listener = owner.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
