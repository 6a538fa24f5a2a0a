/*
 * Receives a splash SDK's load results for a KsSplashAdProvider. An error stores an AdError built
 * from the code and message, then reports Pair(false, adapter) through the provider's load
 * callback. A load stores the ad on the provider, sets the price from its eCPM and reports
 * Pair(true, adapter). onRequestResult is only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class KsSplashLoadListener implements KsLoadManager.SplashScreenAdListener {
    public final KsSplashAdProvider adapter;
    public final LoadAd loadAd;

    public KsSplashLoadListener(KsSplashAdProvider adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onError(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "msg");
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(this.adapter) + "___onError___code=" + code + ",message=" + message, this.loadAd);
        // The numeric code is kept as a string, so 40001 becomes "40001".
        this.adapter.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onRequestResult(int i) {
        // The request result is logged only, without changing the provider's state or calling any
        // callback.
        AdUtils.logWarn(KsSplashAdProvider.getLogTag(this.adapter) + "___onRequestResult___" + i, this.loadAd);
    }

    @Override
    public final void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
        String cpmText;
        StringBuilder builder = new StringBuilder().append(KsSplashAdProvider.getLogTag(this.adapter)).append("___onSplashScreenAdLoad");
        if (AdConfig2.getDebugMode()) {
            StringBuilder cpmBuilder = new StringBuilder().append("___cpm=");
            // The logged cpm comes from the newly loaded ad, or is 0 if the SDK passed null.
            cpmText = cpmBuilder.append(ksSplashScreenAd != null ? ksSplashScreenAd.getECPM() : 0).append("___").toString();
        } else {
            cpmText = "";
        }
        AdUtils.logWarn(builder.append(cpmText).toString(), this.loadAd);
        // The ad is stored first and the price is read back from the stored ad. A null ad gives
        // price 0 but is still reported as a success.
        KsSplashAdProvider.setKsSplashAd(this.adapter, ksSplashScreenAd);
        KsSplashAdProvider ksSplashAdProvider = this.adapter;
        KsSplashScreenAd loadedAd = KsSplashAdProvider.getKsSplashAd(ksSplashAdProvider);
        ksSplashAdProvider.setPrice(loadedAd != null ? loadedAd.getECPM() : 0);
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // The callback receives the provider itself, which already holds the ad and price for
            // later showing or bidding.
            Pair result = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
