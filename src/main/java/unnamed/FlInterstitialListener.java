/*
 * Adapts an interstitial SDK's listener to FunInterstitialAd. onAdReady and onAdFailed end the
 * load phase: they set the loader's price or error and then hand a Pair of the success flag and
 * the loader to its load callback. Click, close and display are passed to the
 * AdInterstitialListener when one is set, each after a warning log line tagged with the loader's
 * tag.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewInterstitialListener;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

/**
 * AdViewInterstitialListener implementation for FunInterstitialAd.
 * Routes the interstitial callbacks back to the wrapping FunInterstitialAd's
 * AdInterstitialListener callbacks + price/cpm logging.
 */
public final class FlInterstitialListener implements AdViewInterstitialListener {

    public final FunInterstitialAd loader;
    public final LoadAd loadAd;

    public FlInterstitialListener(FunInterstitialAd loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick(String adCode) {
        // The adCode argument is not used; only the click itself is forwarded.
        AdUtils.logWarn(FunInterstitialAd.getTag(loader) + "___onAdClick", loadAd);
        AdInterstitialListener listener = loader.getInterstitialListener();
        if (listener != null) listener.onClick();
    }

    @Override
    public final void onAdClosed() {
        AdUtils.logWarn(FunInterstitialAd.getTag(loader) + "___onAdClosed", loadAd);
        AdInterstitialListener listener = loader.getInterstitialListener();
        if (listener != null) listener.onAdClose();
    }

    @Override
    public final void onAdDisplay() {
        AdUtils.logWarn(FunInterstitialAd.getTag(loader) + "___onAdDisplay", loadAd);
        AdInterstitialListener listener = loader.getInterstitialListener();
        if (listener != null) listener.onShow();
    }

    @Override
    public final void onAdFailed(FLError flError) {
        // With a null FLError the log reads code=null,message=null.
        AdUtils.logWarn(FunInterstitialAd.getTag(loader) + "___onAdFailed___code="
                + (flError != null ? flError.getCode() : null) + ",message="
                + (flError != null ? flError.getMsg() : null), loadAd);
        // String.valueOf on a null code yields the text "null", so a missing FLError gives an
        // AdError with code "null" and a null message.
        loader.setError(new AdError(
                String.valueOf(flError != null ? flError.getCode() : null),
                flError != null ? flError.getMsg() : null));
        Function1 callback = loader.getLoadCallback();
        if (callback != null) {
            Pair<Boolean, BaseLoadAd> r = Pair.create(false, loader);
            Intrinsics.checkNotNullExpressionValue(r, "create(...)");
            callback.invoke(r);
        }
    }

    @Override
    public final void onAdReady() {
        // The price is read from the SDK object at ready time; with no interstitial object it is
        // 0.
        BaseAPI baseAPI = FunInterstitialAd.getInterstitial(loader);
        loader.setPrice(baseAPI != null ? baseAPI.getEcpm() : 0);
        StringBuilder logged = new StringBuilder()
                .append(FunInterstitialAd.getTag(loader)).append("___onAdReady");
        AdConfig2 companion = AdConfig2.INSTANCE;
        companion.getClass();
        // The cpm is added to the log only in debug mode; for example, a price of 150 adds
        // "___cpm=150___", otherwise nothing is appended.
        AdUtils.logWarn(logged.append(AdConfig2.getDebugMode()
                ? "___cpm=" + loader.getPrice() + "___" : "").toString(), loadAd);
        // The price is set before the callback runs, so the receiver sees it on the loader.
        Function1 callback = loader.getLoadCallback();
        if (callback != null) {
            Pair<Boolean, BaseLoadAd> r = Pair.create(true, loader);
            Intrinsics.checkNotNullExpressionValue(r, "create(...)");
            callback.invoke(r);
        }
    }
}
