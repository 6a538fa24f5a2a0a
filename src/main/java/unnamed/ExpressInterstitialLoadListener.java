/*
 * Bridges Baidu express interstitial events into a BaiduInterstitialAd loader. Load-phase events
 * (onNoAd, onAdFailed, onAdCacheFailed) set an AdError on the loader and report false to its load
 * callback. onAdCacheSuccess sets the price and reports true, while onADLoaded only logs, so
 * success reaches the load callback only once the ad is cached. Display-phase events (exposed,
 * exposure failed, click, close) are forwarded to the loader's interstitial listener when one is
 * set. Every event also writes a warning log carrying the loader's log tag and the LoadAd.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ExpressInterstitialLoadListener implements ExpressInterstitialListener {
    @NotNull
    public final BaiduInterstitialAd expressLoader;
    @NotNull
    public final LoadAd loadAd;

    public ExpressInterstitialLoadListener(@NotNull BaiduInterstitialAd expressLoader2, @NotNull LoadAd loadAd2) {
        this.expressLoader = expressLoader2;
        this.loadAd = loadAd2;
    }

    @Override
    public void onADLoaded() {
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "___onADLoaded", this.loadAd);
    }

    @Override
    public void onNoAd(int code, String message) {
        // onNoAd and onAdFailed differ only in their log text; both turn the SDK code into a
        // string error code and report failure.
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "__onNoAd___code=" + code + ",message=" + message, this.loadAd);
        BaiduInterstitialAd baiduInterstitialAd = this.expressLoader;
        String errorCode = String.valueOf(code);
        baiduInterstitialAd.setError(new AdError(errorCode, message));
        Function1 loadCallback = baiduInterstitialAd.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, baiduInterstitialAd);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onAdFailed(int code, String message) {
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "__onAdFailed___code=" + code + ",message=" + message, this.loadAd);
        BaiduInterstitialAd baiduInterstitialAd = this.expressLoader;
        String errorCode = String.valueOf(code);
        baiduInterstitialAd.setError(new AdError(errorCode, message));
        Function1 loadCallback = baiduInterstitialAd.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, baiduInterstitialAd);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onLpClosed() {
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "___onLpClosed", this.loadAd);
    }

    @Override
    public void onADExposed() {
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "__onADExposed", this.loadAd);
        AdInterstitialListener interstitialListener = this.expressLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public void onADExposureFailed() {
        ErrorCodeEnum errorCodeEnum;
        String errorText;
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "__onADExposureFailed", this.loadAd);
        AdInterstitialListener interstitialListener = this.expressLoader.getInterstitialListener();
        if (interstitialListener != null) {
            // The message comes from the ErrorCodeEnum entry for this fixed code; a missing entry
            // or missing content leaves the suffix empty, so the listener gets just
            // "onADExposureFailed=".
            errorCodeEnum = ErrorCodeEnum.Companion.get(20006);
            if (errorCodeEnum == null || (errorText = errorCodeEnum.getContent()) == null) {
                errorText = "";
            }
            interstitialListener.onShowFail("onADExposureFailed=" + errorText);
        }
    }

    @Override
    public void onAdClick() {
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "___onAdClick", this.loadAd);
        AdInterstitialListener interstitialListener = this.expressLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public void onAdClose() {
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "___onAdClose", this.loadAd);
        AdInterstitialListener interstitialListener = this.expressLoader.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public void onAdCacheSuccess() {
        BaiduInterstitialAd baiduInterstitialAd = this.expressLoader;
        // The price is derived from the SDK's ECPM level string: null or empty gives 0, and a
        // level of "35" gives 35.
        ExpressInterstitialAd interstitialAd = BaiduInterstitialAd.getInterstitialAd(baiduInterstitialAd);
        String level = null;
        if (interstitialAd != null) {
            level = interstitialAd.getECPMLevel();
        }
        int i = 0;
        if (!(level == null || level.length() == 0)) {
            ExpressInterstitialAd interstitialAd2 = BaiduInterstitialAd.getInterstitialAd(this.expressLoader);
            String eCPMLevel = interstitialAd2 != null ? interstitialAd2.getECPMLevel() : null;
            // The "0" fallback only matters if the second read returns null after the first
            // returned a non-empty level.
            if (eCPMLevel == null) {
                eCPMLevel = "0";
            }
            i = Integer.parseInt(eCPMLevel);
        }
        // The price is set before the success callback, so a receiver comparing bids already sees
        // it on the loader.
        baiduInterstitialAd.setPrice(i);
        // The cpm appears in the log only in debug mode.
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "___onAdCacheSuccess" + (AdConfig2.getDebugMode() ? "___cpm=" + this.expressLoader.getPrice() + "___" : ""), this.loadAd);
        Function1 loadCallback = this.expressLoader.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(true, this.expressLoader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public void onAdCacheFailed() {
        AdUtils.logWarn(BaiduInterstitialAd.getLogTag(this.expressLoader) + "___onAdCacheFailed", this.loadAd);
        BaiduInterstitialAd baiduInterstitialAd = this.expressLoader;
        // An empty error code is used because this SDK callback supplies no code.
        baiduInterstitialAd.setError(new AdError("", "onAdCacheFailed"));
        Function1 loadCallback = baiduInterstitialAd.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, BaseLoadAd> result = Pair.create(false, baiduInterstitialAd);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }
}
