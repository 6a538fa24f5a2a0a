/*
 * Adapts JuTui splash callbacks to a JuTuiSplashAdapter. A load result stores the bidding data and
 * price, or an error, on the adapter, then calls its load callback with a Pair of success flag and
 * adapter. Presentation, click, dismissal and show errors go to the adapter's AdSplashListener.
 * Every event is logged with the LoadAd passed at construction.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;
import com.jutui.ads.core.splash.JuTuiSplashListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;

import kotlin.jvm.functions.Function1;

public final class JuTuiSplashAdListener implements JuTuiSplashListener {
    public final LoadAd loadAd;
    public final JuTuiSplashAdapter splashAd;

    public JuTuiSplashAdListener(JuTuiSplashAdapter juTuiSplashAdapter, LoadAd loadAd) {
        this.splashAd = juTuiSplashAdapter;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(JuTuiSplashAdapter.getLogTag(splashAd) + "___onAdClicked", loadAd);
        AdSplashListener listener = splashAd.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdDismissed() {
        AdUtils.logWarn(JuTuiSplashAdapter.getLogTag(splashAd) + "___onAdDismissed", loadAd);
        AdSplashListener listener = splashAd.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdLoaded(IJuTuiBiddingAdData iJuTuiBiddingAdData) {
        // The bidding data is kept on the adapter before the price is read, even when it is null.
        JuTuiSplashAdapter.setBiddingAd(splashAd, iJuTuiBiddingAdData);
        // The long ecpm is cast to int for setPrice, and it is 0 when no bidding data came.
        splashAd.setPrice((int) (iJuTuiBiddingAdData != null ? iJuTuiBiddingAdData.getEcpm() : 0L));
        // The cpm is added to the log text only in debug mode.
        AdUtils.logWarn(JuTuiSplashAdapter.getLogTag(splashAd) + "___onAdLoaded" + (AdConfig2.getDebugMode() ? "___cpm=" + splashAd.getPrice() + "___" : ""), loadAd);
        Function1 loadCallback = splashAd.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.TRUE, splashAd);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public void onAdPresent() {
        AdUtils.logWarn(JuTuiSplashAdapter.getLogTag(splashAd) + "___onAdPresent", loadAd);
        AdSplashListener listener = splashAd.getSplashListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onNoAd(AdError adError) {
        AdUtils.logWarn(JuTuiSplashAdapter.getLogTag(splashAd) + "___onNoAd___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), loadAd);
        // The error is stored before the false pair is sent. When adError is null both the code
        // and the message stay null, and the code becomes the string "null" through
        // String.valueOf.
        splashAd.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? Integer.valueOf(adError.getCode()) : null), adError != null ? adError.getMessage() : null));
        Function1 loadCallback = splashAd.getLoadCallback();
        if (loadCallback != null) {
            Pair pair = Pair.create(Boolean.FALSE, splashAd);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public void onShowError(AdError adError) {
        AdUtils.logWarn(JuTuiSplashAdapter.getLogTag(splashAd) + "___onShowError___code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null), loadAd);
        // A show error counts as a display failure, not a load failure: it goes to onShowFail, and
        // the load callback is not called.
        AdSplashListener listener = splashAd.getSplashListener();
        if (listener != null) {
            listener.onShowFail("onShowError:code=" + (adError != null ? Integer.valueOf(adError.getCode()) : null) + ",message=" + (adError != null ? adError.getMessage() : null));
        }
    }
}
