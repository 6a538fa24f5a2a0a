/*
 * Passes splash interaction events to the TapSplashLoader's AdSplashListener, logging each with
 * the loader's tag first. Skip and time-over both end the splash, so both map to onAdClose and the
 * listener can get a close from either path.
 */
package unnamed;

import com.tapsdk.tapad.TapSplashAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

/**
 * TapSDK TapSplashAd.AdInteractionListener implementation for TapSplashLoader.
 * Routes TapSDK lifecycle callbacks back to the wrapping TapSplashLoader's
 * AdSplashListener callbacks + log lines.
 */
public final class TapSplashListener implements TapSplashAd.AdInteractionListener {

    public final TapSplashLoader loader;
    public final LoadAd loadAd;

    public TapSplashListener(TapSplashLoader loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(TapSplashLoader.getTag(loader) + "___onAdClick", loadAd);
        // With no splash listener set, the event is only logged.
        AdSplashListener listener = loader.getSplashListener();
        if (listener != null) listener.onClick();
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(TapSplashLoader.getTag(loader) + "___onAdShow", loadAd);
        AdSplashListener listener = loader.getSplashListener();
        if (listener != null) listener.onShow();
    }

    @Override
    public final void onAdSkip() {
        AdUtils.logWarn(TapSplashLoader.getTag(loader) + "___onAdSkip", loadAd);
        AdSplashListener listener = loader.getSplashListener();
        if (listener != null) listener.onAdClose();
    }

    @Override
    public final void onAdTimeOver() {
        AdUtils.logWarn(TapSplashLoader.getTag(loader) + "___onAdTimeOver", loadAd);
        AdSplashListener listener = loader.getSplashListener();
        if (listener != null) listener.onAdClose();
    }

    @Override
    public final void onAdValidShow() {
        // A valid show is only logged; the listener's onShow comes from onAdShow alone.
        AdUtils.logWarn(TapSplashLoader.getTag(loader) + "___onAdValidShow", loadAd);
    }
}
