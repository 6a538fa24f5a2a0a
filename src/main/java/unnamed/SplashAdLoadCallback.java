/*
 * Turns Meishu splash load, render and fail events into the MeishuSplashAd's stored ad, price,
 * error and SplashEventListener results.
 */
package unnamed;

import android.util.Pair;

import com.meishu.sdk.core.ad.splash.ISplashAd;
import com.meishu.sdk.core.ad.splash.SplashAdLoadListener;
import com.meishu.sdk.core.utils.AdError;

/**
 * Handles SplashAdLoadListener results for MeishuSplashAd. Load failure and render success report the
 * outcome through the load result listener. A plain load success reports nothing, so the load
 * counts as done only after rendering.
 */
public final class SplashAdLoadCallback implements SplashAdLoadListener {
    public final MeishuSplashAd splashAd;

    public SplashAdLoadCallback(MeishuSplashAd splashAd) {
        this.splashAd = splashAd;
    }

    @Override
    public void onAdFail(Object t, AdError adError, int currentIndex) {
        ISplashAd iSplashAd = (ISplashAd) t;
        // A failure reported here goes to the splash listener as a show failure, and the load
        // result listener is not called. Missing codes and messages appear as empty strings.
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(splashAd) + "___onAdFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : "") + ",msg=" + (adError != null ? adError.getMessage() : ""), splashAd.getAdLoad());
        if (splashAd.getSplashListener() != null) {
            splashAd.getSplashListener().onShowFail(MeishuSplashAd.getLoadTag(splashAd) + "___onAdFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : "") + ",msg=" + (adError != null ? adError.getMessage() : ""));
        }
    }

    @Override
    public void onLoadFail(AdError adError) {
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(splashAd) + "___onLoadFail___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : "") + ",msg=" + (adError != null ? adError.getMessage() : ""), splashAd.getAdLoad());
        // The error is set before the false result is sent, so its receiver can read it. A null
        // adError gives an empty code and message.
        splashAd.setError(new com.teltalor.sdk.loadAd.model.AdError(adError != null ? String.valueOf(adError.getCode()) : "", adError != null ? adError.getMessage() : ""));
        if (MeishuSplashAd.getListener(splashAd) != null) {
            SplashEventListener listener = MeishuSplashAd.getListener(splashAd);
            listener.onResult(Pair.create(Boolean.FALSE, splashAd));
        }
    }

    @Override
    public void onLoadSuccess(Object t) {
        ISplashAd iSplashAd = (ISplashAd) t;
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(this.splashAd) + "___onLoadSuccess", this.splashAd.getAdLoad());
        // The loaded ISplashAd is stored here, and onRenderSuccess needs it. If rendering is
        // reported without a prior load success, getSplashAd may be null there.
        MeishuSplashAd.setSplashAd(this.splashAd, iSplashAd);
        MeishuSplashAd ad = this.splashAd;
        // The price is read from the ad's data, and it is 0 when the ad or its data is null.
        ad.setPrice((MeishuSplashAd.getSplashAd(ad) == null || MeishuSplashAd.getSplashAd(this.splashAd).getData() == null) ? 0 : MeishuSplashAd.getSplashAd(this.splashAd).getData().getPrice());
    }

    @Override
    public void onRenderSuccess(Object t) {
        ISplashAd iSplashAd = (ISplashAd) t;
        AdUtils.logWarn(MeishuSplashAd.getLoadTag(splashAd) + "___onRenderSuccess", splashAd.getAdLoad());
        // Display events are hooked up only after rendering, with a MeishuSplashListener built
        // from this callback.
        MeishuSplashAd.getSplashAd(splashAd).setInteractionListener(new MeishuSplashListener(this));
        if (MeishuSplashAd.getListener(splashAd) != null) {
            SplashEventListener listener = MeishuSplashAd.getListener(splashAd);
            listener.onResult(Pair.create(Boolean.TRUE, splashAd));
        }
    }
}
