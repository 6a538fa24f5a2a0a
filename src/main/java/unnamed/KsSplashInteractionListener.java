/*
 * Passes Kuaishou splash interaction events on to the AdSplashListener of a KsSplashAdProvider,
 * with every event logged against the provider's ad load. Show start maps to onShow, a click to
 * onClick, and a show error to onShowFail with code and message. Both the normal end of the show
 * and a skip map to onAdClose.
 */
package unnamed;

import com.kwad.sdk.api.KsSplashScreenAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

public final class KsSplashInteractionListener implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    /**
     * Provider whose tag, ad load and listener are read on each event, not cached.
     */
    public final KsSplashAdProvider adWrapper;

    public KsSplashInteractionListener(KsSplashAdProvider ksSplashAdProvider) {
        adWrapper = ksSplashAdProvider;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onAdClicked", adWrapper.getAdLoad());
        AdSplashListener listener = adWrapper.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdShowEnd() {
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onAdShowEnd", adWrapper.getAdLoad());
        AdSplashListener listener = adWrapper.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdShowError(int code, String msg) {
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onAdShowError___code=" + code + ",message=" + msg, adWrapper.getAdLoad());
        AdSplashListener listener = adWrapper.getSplashListener();
        if (listener != null) {
            listener.onShowFail("onAdShowError___code=" + code + ",message=" + msg);
        }
    }

    @Override
    public void onAdShowStart() {
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onAdShowStart", adWrapper.getAdLoad());
        AdSplashListener listener = adWrapper.getSplashListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onDownloadTipsDialogCancel() {
        // The three download tips dialog events are only logged and send nothing on to the
        // listener.
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onDownloadTipsDialogCancel", adWrapper.getAdLoad());
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onDownloadTipsDialogDismiss", adWrapper.getAdLoad());
    }

    @Override
    public void onDownloadTipsDialogShow() {
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onDownloadTipsDialogShow", adWrapper.getAdLoad());
    }

    @Override
    public void onSkippedAd() {
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(adWrapper) + "___onSkippedAd", adWrapper.getAdLoad());
        AdSplashListener listener = adWrapper.getSplashListener();
        if (listener != null) {
            // Skipping closes the splash the same way onAdShowEnd does, so the caller gets one
            // close event and no separate skip event.
            listener.onAdClose();
        }
    }
}
