/*
 * Relays the SDK's interstitial interaction events to the host's AdInterstitialListener. Each
 * event is first logged with the loader's tag and the LoadAd. Show, click and close are forwarded.
 * Error and valid-show events are only logged. The listener comes from the loader at event time
 * and may be null, so each forward is guarded.
 */
package unnamed;

import com.tapsdk.tapad.TapInterstitialAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class TapInterstitialListener implements TapInterstitialAd.InterstitialAdInteractionListener {
    public final LoadAd loadAd;
    public final TapInterstitialLoader adapter;

    /**
     * Keeps the loader for its tag and current listener, and the LoadAd for log context.
     */
    public TapInterstitialListener(TapInterstitialLoader unifiedRewardVideoAdapter, LoadAd ad) {
        this.adapter = unifiedRewardVideoAdapter;
        this.loadAd = ad;
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(TapInterstitialLoader.getTag(adapter) + "___onAdShow", loadAd);
        AdInterstitialListener splashListener = adapter.getInterstitialListener();
        if (splashListener != null) {
            splashListener.onShow();
        }
    }

    @Override
    public void onAdError() {
        // Logs only; no host listener is notified of this error.
        AdUtils.logWarn(TapInterstitialLoader.getTag(adapter) + "___onAdError", loadAd);
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(TapInterstitialLoader.getTag(adapter) + "___onAdClick", loadAd);
        AdInterstitialListener splashListener = adapter.getInterstitialListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override
    public void onAdClose() {
        AdUtils.logWarn(TapInterstitialLoader.getTag(adapter) + "___onAdTimeOver", loadAd);
        // The listener is looked up at close time, so a listener set after loading still receives
        // the close.
        AdInterstitialListener splashListener = adapter.getInterstitialListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }


    @Override
    public void onAdValidShow() {
        // Logs only; the host learns of the show through onAdShow.
        AdUtils.logWarn(TapInterstitialLoader.getTag(adapter) + "___onAdValidShow", loadAd);
    }
}
