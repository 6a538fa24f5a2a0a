/*
 * Forwards the template splash SDK's click, close and show callbacks to the SplashTemplateAd's
 * AdSplashListener. Each event first writes a warning log line built from the loader's log tag and
 * the LoadAd. The listener is read from the loader when each event arrives, so one set after this
 * object is built still gets events.
 */
package unnamed;

import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

/**
 * DMTemplateAd.SplashAdListener implementation for SplashTemplateAd.
 * <p>
 * Routes the template splash callbacks (click/close/show) back to
 * the wrapping SplashTemplateAd's AdSplashListener callbacks + log lines.
 */
public final class DmSplashListener implements DMTemplateAd.SplashAdListener {

    public final SplashTemplateAd loader;
    public final LoadAd loadAd;

    public DmSplashListener(SplashTemplateAd loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        StringBuilder sb = new StringBuilder();
        AdUtils.logWarn(sb.append(SplashTemplateAd.getLogTag(loader)).append("___onAdClick").toString(), loadAd);
        // With no splash listener set, the click is only logged.
        AdSplashListener listener = loader.getSplashListener();
        if (listener != null) listener.onClick();
    }

    @Override
    public final void onAdClose(int status) {
        // The close status is neither logged nor forwarded, so every close maps to the same
        // onAdClose call.
        AdUtils.logWarn(SplashTemplateAd.getLogTag(loader) + "___onAdClose", loadAd);
        AdSplashListener listener = loader.getSplashListener();
        if (listener != null) listener.onAdClose();
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(SplashTemplateAd.getLogTag(loader) + "___onAdShow", loadAd);
        AdSplashListener listener = loader.getSplashListener();
        if (listener != null) listener.onShow();
    }
}
