/*
 * Maps interstitial events from XAdInterstitialListener onto a WmInterstitialAd. onAdRequest marks
 * the load as done: it copies the interstitial's eCPM into the price and reports (true, adapter)
 * to the load callback. onNoAd records an AdError and reports (false, adapter). Exposure, click
 * and close go to the adapter's AdInterstitialListener, and exposure and download failures go
 * there as onShowFail with a prefixed message. Every event is logged through AdUtils.logWarn with
 * the adapter's tag and the LoadAd given at construction.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.wangmai.appsdkdex.ads.WMAdInterstitial;
import com.wangmai.common.Ilistener.XAdInterstitialListener;

import kotlin.jvm.functions.Function1;

public final class InterstitialAdListenerAdapter implements XAdInterstitialListener {
    /**
     * The wrapper whose price, error and callbacks this listener drives, reached through its
     * getters and the static getTag and getInterstitial.
     */
    public final WmInterstitialAd adapter;
    public final LoadAd loadAd;

    public InterstitialAdListenerAdapter(WmInterstitialAd wmInterstitialAd, LoadAd loadAd) {
        this.adapter = wmInterstitialAd;
        this.loadAd = loadAd;
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onExposure() {
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "___onExposure", this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onExposureFailed(String fail) {
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "___onExposureFailed___fail=" + fail, this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            // The failure text gets a prefix, so fail "timeout" reaches the listener as
            // "onExposureFailed___error=timeout".
            interstitialListener.onShowFail("onExposureFailed___error=" + fail);
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onClick() {
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "___onClick", this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onAdRequest() {
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "___onAdRequest", this.loadAd);
        WmInterstitialAd wmInterstitialAd = this.adapter;
        WMAdInterstitial interstitial = WmInterstitialAd.getInterstitial(wmInterstitialAd);
        // The price becomes 0 when no interstitial object is held; it is set before the callback
        // so the consumer reads the fresh value.
        wmInterstitialAd.setPrice(interstitial != null ? interstitial.getECPM() : 0);
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // Success is reported as soon as onAdRequest fires; no other event reports a
            // successful load.
            Pair pair = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onAdClose() {
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "", this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onAdDownloadSuccess() {
        // Download success is only logged and reaches neither listener nor callback.
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "___onAdDownloadSuccess", this.loadAd);
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onAdDownloadFail(String fail) {
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "___onAdDownloadFail___fail=" + fail, this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            // A download failure is passed on as a show failure, so fail "timeout" arrives as
            // "onAdDownloadFail___error=timeout".
            interstitialListener.onShowFail("onAdDownloadFail___error=" + fail);
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdInterstitialListener
    public final void onNoAd(String msg) {
        AdUtils.logWarn(WmInterstitialAd.getTag(this.adapter) + "" + msg, this.loadAd);
        // The callback supplies only a message, so the fixed code from
        // ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR is used as text, with msg as the
        // description.
        this.adapter.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), msg));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            // The failure pair is sent after setError so the consumer can read the stored error.
            Pair pair = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }
}
