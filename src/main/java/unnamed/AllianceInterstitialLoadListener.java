/*
 * Turns interstitial load events from the Alliance SDK into a single load result on the
 * InterstitialAdProvider. On a non-null ad it stores the ad, prices it from its ECPM string, logs,
 * and passes Pair(true, provider) to the provider's load callback. An error callback or a null ad
 * records an AdError on the provider and passes Pair(false, provider). If no load callback is set,
 * the outcome stays only in the provider's price or error fields.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class AllianceInterstitialLoadListener implements SAInterstitialAdLoadListener {
    public final LoadAd loadAd;
    public final InterstitialAdProvider provider;

    public AllianceInterstitialLoadListener(InterstitialAdProvider interstitialAdProvider, LoadAd loadAd) {
        this.provider = interstitialAdProvider;
        this.loadAd = loadAd;
    }

    /**
     * Resource-load notifications are ignored; success is reported only from onInterstitialAdLoad.
     */
    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
    public final void onResourceLoad() {
    }

    /**
     * Parses as a double and casts to int, so the cast truncates toward zero: "-3.7" becomes -3.
     * Values beyond the int range saturate at Integer.MIN_VALUE or MAX_VALUE, and "NaN" becomes 0.
     */
    private static int parsePrice(String ecpm) {
        try {
            return (int) Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
    public final void onError(int code, String msg) {
        AdUtils.logWarn(InterstitialAdProvider.getLogTag(this.provider) + "___onError___code=" + code + ",message=" + msg, this.loadAd);
        // The error is stored before the callback runs so the callback's consumer can read it from
        // the provider.
        this.provider.setError(new AdError(String.valueOf(code), msg));
        Function1 loadCallback = this.provider.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, InterstitialAdProvider> pair = Pair.create(false, this.provider);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener
    public final void onInterstitialAdLoad(SAInterstitialAd interstitialAd) {
        if (interstitialAd != null) {
            InterstitialAdProvider.setInterstitialAd(this.provider, interstitialAd);
            String ecpm = interstitialAd.getECPM();
            // A missing or non-numeric ECPM string is priced as 0. For example, "150" gives a price
            // of 150, and a decimal "150.5" is truncated to 150.
            this.provider.setPrice(parsePrice(ecpm == null ? "0" : ecpm));
            InterstitialAdProvider interstitialAdProvider = this.provider;
            // The price appears in the log only when debug mode is on.
            StringBuilder logBuilder = new StringBuilder().append(InterstitialAdProvider.getLogTag(this.provider)).append("___onInterstitialAdLoad").append(AdConfig2.getDebugMode() ? "___cpm=" + this.provider.getPrice() + "___" : "");
            LoadAd loadAd = this.loadAd;
            AdUtils.logWarn(logBuilder.toString(), loadAd);
            Function1 loadCallback = interstitialAdProvider.getLoadCallback();
            if (loadCallback != null) {
                Pair<Boolean, InterstitialAdProvider> pair = Pair.create(true, interstitialAdProvider);
                Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
                loadCallback.invoke(pair);
                return;
            }
            return;
        }
        // A null ad is reported as a failure with the fixed load-fail code and content from
        // ErrorCodeEnum, not an SDK error.
        AdUtils.logWarn(InterstitialAdProvider.getLogTag(this.provider) + "___onInterstitialAdLoad___广告加载失败", this.loadAd);
        this.provider.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getContent()));
        Function1 loadCallback = this.provider.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, InterstitialAdProvider> pair = Pair.create(false, this.provider);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }
}
