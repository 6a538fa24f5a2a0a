/*
 * Forwards interstitial interaction callbacks from the Alliance SDK to the AdInterstitialListener
 * held by an InterstitialAdProvider. Each callback first logs a warning tagged with the provider's
 * log tag and ad load, then calls the matching listener method if a listener is set. Both
 * dismissal and a skipped video are reported as a close.
 */
package unnamed;

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdInteractionListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;

public final class AllianceInterstitialInteractionListener implements SAInterstitialAdInteractionListener {
    /**
     * Provider whose log tag, ad load and listener are read fresh on every callback, so a listener
     * set after construction is still used.
     */
    public final InterstitialAdProvider interstitialAd;

    public AllianceInterstitialInteractionListener(InterstitialAdProvider interstitialAdProvider) {
        interstitialAd = interstitialAdProvider;
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(InterstitialAdProvider.getLogTag(interstitialAd) + "___onAdClick", interstitialAd.getAdLoad());
        AdInterstitialListener listener = interstitialAd.getInterstitialListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdDismiss() {
        AdUtils.logWarn(InterstitialAdProvider.getLogTag(interstitialAd) + "___onAdDismiss", interstitialAd.getAdLoad());
        AdInterstitialListener listener = interstitialAd.getInterstitialListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdError(int code, String msg) {
        AdUtils.logWarn(InterstitialAdProvider.getLogTag(interstitialAd) + "___onAdError___code=" + code + "___msg=" + msg, interstitialAd.getAdLoad());
        AdInterstitialListener listener = interstitialAd.getInterstitialListener();
        if (listener != null) {
            // A display error is reported as a show failure, with the SDK's code and message put
            // into the text.
            listener.onShowFail("onAdError,code=" + code + "___msg=" + msg);
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(InterstitialAdProvider.getLogTag(interstitialAd) + "___onAdShow", interstitialAd.getAdLoad());
        AdInterstitialListener listener = interstitialAd.getInterstitialListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onSkippedVideo() {
        AdUtils.logWarn(InterstitialAdProvider.getLogTag(interstitialAd) + "___onSkippedVideo", interstitialAd.getAdLoad());
        AdInterstitialListener listener = interstitialAd.getInterstitialListener();
        if (listener != null) {
            // A skipped video ends the ad just as a dismissal does, so the caller gets onAdClose
            // and no separate skip event.
            listener.onAdClose();
        }
    }

}
