/*
 * Relays SAAdSplash.SASplashListener events for a StarsSplashAdapter. Success and failure report
 * the load outcome through the adapter's loadCallback, with the adapter as the second element of
 * the Pair. Exposure, click and close go to the adapter's AdSplashListener. Listeners are read
 * from the adapter on each event, and a null one is skipped after logging.
 */
package unnamed;

import android.util.Pair;

import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdSplash;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class StarsSplashListener implements SAAdSplash.SASplashListener {
    public final StarsSplashAdapter adapter;
    public final LoadAd loadAd;

    public StarsSplashListener(StarsSplashAdapter starsSplashAdapter, LoadAd loadAd) {
        this.adapter = starsSplashAdapter;
        this.loadAd = loadAd;
    }

    @Override // com.starsads.sa.api.SAAdSplash.SASplashListener
    public final void onAdSucceed() {
        // The price is the stored splash ad's eCPM, or 0 if no splash ad is stored when success
        // arrives.
        this.adapter.setPrice(StarsSplashAdapter.getSplashAd(this.adapter) != null ? StarsSplashAdapter.getSplashAd(this.adapter).getECPM() : 0);
        AdUtils.logWarn(StarsSplashAdapter.getLogTag(this.adapter) + "___onAdSucceed" + (AdConfig2.getDebugMode() ? "___cpm=" + this.adapter.getPrice() + "___" : ""), this.loadAd);
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(true, this.adapter));
        }
    }

    @Override // com.starsads.sa.api.SAAdSplash.SASplashListener
    public final void onAdFailed(StarsAdError error) {
        // A null error logs "code=null,message=null".
        AdUtils.logWarn(StarsSplashAdapter.getLogTag(this.adapter) + "___onAdFailed___code=" + (error != null ? error.getCode() : null) + ",message=" + (error != null ? error.getMsg() : null), this.loadAd);
        StarsSplashAdapter starsSplashAdapter = this.adapter;
        // With a null error the code becomes the text "null" and the message stays null.
        String strValueOf = String.valueOf(error != null ? error.getCode() : null);
        starsSplashAdapter.setError(new AdError(strValueOf, error != null ? error.getMsg() : null));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, this.adapter));
        }
    }

    @Override // com.starsads.sa.api.SAAdSplash.SASplashListener
    public final void onAdExposure() {
        AdUtils.logWarn(StarsSplashAdapter.getLogTag(this.adapter) + "___onAdExposure", this.loadAd);
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            // The SDK's exposure event maps to the splash listener's onShow.
            splashListener.onShow();
        }
    }

    @Override // com.starsads.sa.api.SAAdSplash.SASplashListener
    public final void onAdClicked() {
        AdUtils.logWarn(StarsSplashAdapter.getLogTag(this.adapter) + "___onAdClicked", this.loadAd);
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onClick();
        }
    }

    @Override // com.starsads.sa.api.SAAdSplash.SASplashListener
    public final void onAdClose() {
        AdUtils.logWarn(StarsSplashAdapter.getLogTag(this.adapter) + "___onAdClose", this.loadAd);
        AdSplashListener splashListener = this.adapter.getSplashListener();
        if (splashListener != null) {
            splashListener.onAdClose();
        }
    }
}
