/*
 * Bridges an Hx SDK interstitial to the AdInterstitialListener held by an HxInterstitialLoader.
 * Each callback first logs a warning made of the loader's tag plus an event suffix, with the
 * LoadAd given at construction. It then reads the loader's listener at call time, so a listener
 * set or replaced after construction still gets later events. Show errors are forwarded too, as
 * onShowFail with a plain string message.
 */
package unnamed;

import com.welbetia.sdk.api.AdError;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdInteractionListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Forwards interstitial show, click and close events to the loader's interstitial listener,
 * logging each one. Events are dropped when no listener is set.
 */
public final class HxInterstitialInteractionListener implements HXInterstitialAdInteractionListener {
    /**
     * Serves only as the log context for each event and is never passed on to the listener.
     */
    @NotNull
    public final LoadAd loadAd;
    @NotNull
    public final HxInterstitialLoader interstitialLoader;

    public HxInterstitialInteractionListener(@NotNull HxInterstitialLoader interstitialLoader2, @NotNull LoadAd loadAd2) {
        this.interstitialLoader = interstitialLoader2;
        this.loadAd = loadAd2;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(HxInterstitialLoader.getTag(this.interstitialLoader) + "___onAdClick", this.loadAd);
        // The listener is fetched fresh on every event rather than cached here, so events go to
        // whatever listener the loader holds at that moment.
        AdInterstitialListener interstitialListener = this.interstitialLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public void onAdClose() {
        AdUtils.logWarn(HxInterstitialLoader.getTag(this.interstitialLoader) + "___onAdClose", this.loadAd);
        AdInterstitialListener interstitialListener = this.interstitialLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(HxInterstitialLoader.getTag(this.interstitialLoader) + "___onAdShow", this.loadAd);
        AdInterstitialListener interstitialListener = this.interstitialLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public void onAdShowError(@Nullable AdError adError) {
        String errorMessage;
        // The log comes before the listener check, so a show error is recorded even when nobody
        // receives it. The AdError itself is not included in the log text.
        AdUtils.logWarn(HxInterstitialLoader.getTag(this.interstitialLoader) + "___onAdShowError", this.loadAd);
        AdInterstitialListener interstitialListener2 = this.interstitialLoader.getInterstitialListener();
        if (interstitialListener2 != null) {
            // A missing error or message is passed on as an empty string, so onShowFail never
            // receives null.
            if (adError == null || (errorMessage = adError.getMsg()) == null) {
                errorMessage = "";
            }
            interstitialListener2.onShowFail(errorMessage);
        }
    }
}
