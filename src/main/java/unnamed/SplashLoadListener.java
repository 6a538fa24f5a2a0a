/*
 * Handles the load-stage callbacks of an SASplashAdLoadListener for an AllianceSplashAdapter. A
 * successful load stores the SASplashAd and its parsed price on the adapter and invokes
 * loadCallback with (true, adapter). A null ad, an SDK error or a timeout sets an AdError on the
 * adapter and invokes loadCallback with (false, adapter). If the adapter's callback is null, the
 * outcome is only recorded on the adapter.
 */
package unnamed;

import android.util.Pair;

import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class SplashLoadListener implements SASplashAdLoadListener {
    public final AllianceSplashAdapter adapter;
    public final LoadAd loadAd;

    public SplashLoadListener(AllianceSplashAdapter allianceSplashAdapter, LoadAd loadAd) {
        this.adapter = allianceSplashAdapter;
        this.loadAd = loadAd;
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdLoadListener
    public final void onSplashAdLoad(SASplashAd splashAd) {
        if (splashAd != null) {
            // The ad is stored before the price and the callback, so whoever receives the callback
            // finds it already set on the adapter.
            AllianceSplashAdapter.setSplashAd(this.adapter, splashAd);
            AllianceSplashAdapter allianceSplashAdapter = this.adapter;
            String ecpm = splashAd.getECPM();
            // A null or non-numeric eCPM counts as 0; a decimal eCPM is truncated to an int.
            allianceSplashAdapter.setPrice(parsePrice(ecpm == null ? "0" : ecpm));
            // The cpm is added to the log line only in debug mode.
            AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "___onSplashAdLoad" + (AdConfig2.getDebugMode() ? "___cpm=" + this.adapter.getPrice() + "___" : ""), this.loadAd);
            Function1 loadCallback = this.adapter.getLoadCallback();
            if (loadCallback != null) {
                // The adapter itself is passed, so the receiver reads the price, the ad or the
                // error from it.
                loadCallback.invoke(Pair.create(true, this.adapter));
            }
        } else {
            // The log suffix is Chinese for "ad load failed". A null ad is reported with
            // ErrorCodeEnum's load-fail code and content.
            AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "___onSplashAdLoad___广告加载失败", this.loadAd);
            AllianceSplashAdapter allianceSplashAdapter2 = this.adapter;
            ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR;
            allianceSplashAdapter2.setError(new AdError(String.valueOf(errorCodeEnum.getCode()), errorCodeEnum.getContent()));
            Function1 loadCallback2 = this.adapter.getLoadCallback();
            if (loadCallback2 != null) {
                loadCallback2.invoke(Pair.create(false, this.adapter));
            }
        }
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdLoadListener
    public final void onResourceLoad() {
    }

    /**
     * The value is truncated toward zero: "12.9" gives 12, "-3.5" gives -3 and "abc" gives 0.
     * "NaN" parses and casts to 0, and "Infinity" clamps to Integer.MAX_VALUE.
     */
    private static int parsePrice(String ecpm) {
        try {
            return (int) Double.parseDouble(ecpm);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdLoadListener
    public final void onError(int code, String message) {
        AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "___onError___code=" + code + ",message=" + message, this.loadAd);
        // The SDK's int code is turned into a String, and the message is passed through as given,
        // even when null.
        this.adapter.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, this.adapter));
        }
    }

    @Override // com.alliance.ssp.ad.api.splash.SASplashAdLoadListener
    public final void onTimeOut() {
        AdUtils.logWarn(AllianceSplashAdapter.getLogTag(this.adapter) + "___onTimeOut", this.loadAd);
        AllianceSplashAdapter allianceSplashAdapter = this.adapter;
        ErrorCodeEnum errorCodeEnum = ErrorCodeEnum.TYPE_LOAD_AD_TIMEOUT_ERROR;
        // A timeout is recorded with the timeout error code, not the load-fail code used when the
        // ad is null.
        allianceSplashAdapter.setError(new AdError(String.valueOf(errorCodeEnum.getCode()), errorCodeEnum.getContent()));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, this.adapter));
        }
    }
}
