/*
 * Forwards a template interstitial ad's events to a DomobInterstitialAdapter. Click, show and
 * close are logged and passed to the adapter's interstitial listener when one is set. The render
 * outcome acts as the load result: success reports Pair(true, adapter) through the load callback.
 * Failure reports a show failure to the interstitial listener, stores an AdError, then reports
 * Pair(false, adapter).
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;

import kotlin.jvm.functions.Function1;

public final class TemplateAdInteractionListener implements DMTemplateAd.AdInteractionListener {
    public final DomobInterstitialAdapter adapter;
    public final LoadAd loadAd;

    public TemplateAdInteractionListener(DomobInterstitialAdapter adapter, LoadAd loadAd) {
        this.adapter = adapter;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(DomobInterstitialAdapter.getLogTag(this.adapter) + "___onAdClick", this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(DomobInterstitialAdapter.getLogTag(this.adapter) + "___onAdClose", this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(DomobInterstitialAdapter.getLogTag(this.adapter) + "___onAdShow", this.loadAd);
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShow();
        }
    }

    @Override
    public final void onRenderFail(int code, String message) {
        AdUtils.logWarn(DomobInterstitialAdapter.getLogTag(this.adapter) + "___onRenderFail___code=" + code + ",message=" + message, this.loadAd);
        // A render failure goes out on both paths, the interstitial listener and the load
        // callback. The error is stored before the load callback runs, so its receiver can read
        // the error from the adapter.
        AdInterstitialListener interstitialListener = this.adapter.getInterstitialListener();
        if (interstitialListener != null) {
            interstitialListener.onShowFail("onRenderFail___code=" + code + ",message=" + message);
        }
        this.adapter.setError(new AdError(String.valueOf(code), message));
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(false, this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override
    public final void onRenderSuccess() {
        // The callback runs before the log line, so the log appears only after the receiver
        // returns.
        Function1 loadCallback = this.adapter.getLoadCallback();
        if (loadCallback != null) {
            Pair result = Pair.create(true, this.adapter);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
        AdUtils.logWarn(DomobInterstitialAdapter.getLogTag(this.adapter) + "___onRenderSuccess", this.loadAd);
    }
}
