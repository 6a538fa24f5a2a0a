/*
 * Relays express-ad interaction events to the banner listener, which is read again on every event.
 * It also ends the banner's load: a render success reports true to the load callback, and a render
 * failure reports false after storing an AdError. A failed render thus reaches both the show
 * listener and the load callback.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.loadAd.bannerAd.AdBannerListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd;
import com.tuoxin.adsdk.lib.model.AdError;

import kotlin.jvm.functions.Function1;

/**
 * Forwards express-ad events for a FanweiBannerAd to its banner listener, logging each one with
 * the load's details.
 */
public final class PtgBannerInteractionListener implements PtgNativeExpressAd.AdInteractionListener {

    public final FanweiBannerAd loader;

    /**
     * Used only as the context for log lines.
     */
    public final LoadAd loadAd;

    public PtgBannerInteractionListener(FanweiBannerAd loader, LoadAd loadAd) {
        this.loader = loader;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(FanweiBannerAd.getLogTag(loader) + "___onAdClicked", loadAd);
        // The banner listener may be unset; the event is then only logged.
        AdBannerListener listener = loader.getBannerListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdShow() {
        AdUtils.logWarn(FanweiBannerAd.getLogTag(loader) + "___onAdShow", loadAd);
        AdBannerListener listener = loader.getBannerListener();
        if (listener != null) {
            // Exposure is forwarded as onShow.
            listener.onShow();
        }
    }

    @Override
    public void onAdDismiss() {
        AdUtils.logWarn(FanweiBannerAd.getLogTag(loader) + "___onAdDismiss", loadAd);
        AdBannerListener listener = loader.getBannerListener();
        if (listener != null) {
            // Dismissal is forwarded as onAdClose.
            listener.onAdClose();
        }
    }

    @Override
    public void onRenderFail(AdError adError) {
        // A null adError is logged and reported as code=null,message=null rather than throwing.
        AdUtils.logWarn(FanweiBannerAd.getLogTag(loader) + "___onRenderError___code=" + (adError != null ? adError.getErrorCode() : null) + ",message=" + (adError != null ? adError.getMessage() : null), loadAd);
        AdBannerListener listener = loader.getBannerListener();
        if (listener != null) {
            // The text passed to onShowFail starts with a fixed prefix and repeats the code and
            // message from the log.
            listener.onShowFail("广告渲染失败:code=" + (adError != null ? adError.getErrorCode() : null) + ",message=" + (adError != null ? adError.getMessage() : null));
        }
        // The error is stored after onShowFail has already run, so that listener cannot read it
        // from the loader, but the load callback below can. Code 5001 with message "x" becomes
        // AdError("5001", "x").
        loader.setError(new com.teltalor.sdk.loadAd.model.AdError(String.valueOf(adError != null ? adError.getErrorCode() : null), adError != null ? adError.getMessage() : null));
        Function1 loadCallBackBanner = loader.getLoadCallBack();
        if (loadCallBackBanner != null) {
            Pair<Boolean, FanweiBannerAd> result = Pair.create(false, loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallBackBanner.invoke(result);
        }
    }

    @Override
    public void onRenderSuccess(View view) {
        // Nothing is forwarded to the banner listener here; only the load callback hears about it.
        AdUtils.logWarn(FanweiBannerAd.getLogTag(loader) + "___onRenderSuccess", loadAd);
        // Load success is signalled only once rendering succeeds, so the caller gets a view-ready
        // banner; a render failure fails the load.
        Function1 loadCallBackBanner = loader.getLoadCallBack();
        if (loadCallBackBanner != null) {
            Pair<Boolean, FanweiBannerAd> result = Pair.create(true, loader);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallBackBanner.invoke(result);
        }
    }

}
