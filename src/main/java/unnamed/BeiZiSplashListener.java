/*
 * Bridges the BeiZi fusion AdListener to a BeiZiSplashLoader. Load events update the loader's
 * error or price and then call its load callback with a Pair of success flag and loader. Display
 * events go only to the loader's AdSplashListener. Every event except a click is logged against
 * the stored LoadAd.
 */
package unnamed;

import android.util.Pair;

import com.beizi.fusion.SplashAd;
import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

/**
 * Adapts load and display callbacks for BeiZiSplashLoader. Load success or failure goes to its load
 * callback as a pair of flag and loader. Display events go to its AdSplashListener.
 */
public final class BeiZiSplashListener implements com.beizi.fusion.AdListener {
    public final LoadAd loadAd;
    public final BeiZiSplashLoader splashAd;

    public BeiZiSplashListener(BeiZiSplashLoader splashAdLoader, LoadAd loadAd) {
        this.splashAd = splashAdLoader;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClicked() {
        AdSplashListener listener = splashAd.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        // A close is logged and sent on as onAdClose. A click is sent on without any logging.
        AdUtils.logWarn(BeiZiSplashLoader.getLogTag(splashAd) + "___onAdClosed", loadAd);
        AdSplashListener listener = splashAd.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdFailedToLoad(int code) {
        AdUtils.logWarn(BeiZiSplashLoader.getLogTag(splashAd) + "___onAdLoadFailure___code=" + code, loadAd);
        // The error is stored before the callback runs, so the receiver of the false pair can read
        // it from the loader. The BeiZi code becomes the error code string; the message comes from
        // the enum.
        splashAd.setError(new AdError(String.valueOf(code), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()));
        Function1 loadCallback = splashAd.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.FALSE, splashAd);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public void onAdLoaded() {
        SplashAd splashAd2 = BeiZiSplashLoader.getSplashAd(splashAd);
        // The price is set before the log and the callback so both see it. With no SplashAd it
        // stays 0.
        splashAd.setPrice(splashAd2 != null ? splashAd2.getECPM() : 0);
        // The cpm is added to the log text only in debug mode.
        AdUtils.logWarn(BeiZiSplashLoader.getLogTag(splashAd) + "___onAdLoaded" + (AdConfig2.getDebugMode() ? "___cpm=" + splashAd.getPrice() + "___" : ""), loadAd);
        Function1 loadCallback = splashAd.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.TRUE, splashAd);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public void onAdShown() {
        AdUtils.logWarn(BeiZiSplashLoader.getLogTag(splashAd) + "___onAdShown", loadAd);
        AdSplashListener listener = splashAd.getSplashListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onAdTick(long time) {
        // Ticks are only logged and never reach the listener.
        AdUtils.logWarn(BeiZiSplashLoader.getLogTag(splashAd) + "___onAdTick___" + time, loadAd);
    }
}
