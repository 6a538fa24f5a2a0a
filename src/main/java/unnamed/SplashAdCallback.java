/*
 * Listener that maps splash SDK events onto its holder and the holder's callbacks. onAdRequest
 * takes the loaded ad's eCPM as the holder's price and hands (true, holder) to the load callback;
 * onNoAd records an AdError with a fixed load-failure code and hands (false, holder). Exposure and
 * zoom-out count as shows, both click events as clicks, both dismissals as closes, and exposure or
 * download failures become show failures, each forwarded only when a splash listener is set.
 * Download success is only logged.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.splash.AdSplashListener;
import com.wangmai.appsdkdex.ads.WMAdSplashad;
import com.wangmai.common.Ilistener.XAdSplashListener;

import kotlin.jvm.functions.Function1;

public final class SplashAdCallback implements XAdSplashListener {
    /**
     * The request, used only to tag each log line.
     */
    public final LoadAd loadAd;
    public final WangmaiSplashAdHolder holder;

    public SplashAdCallback(WangmaiSplashAdHolder wangmaiSplashAdHolder, LoadAd loadAd) {
        this.holder = wangmaiSplashAdHolder;
        this.loadAd = loadAd;
    }

    /**
     * This event is what reports a successful load; nothing else in this listener invokes the load
     * callback with TRUE.
     */
    @Override
    public final void onAdRequest() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onAdRequest", this.loadAd);
        WMAdSplashad splashAd = WangmaiSplashAdHolder.getSplashAd(this.holder);
        // Without a splash ad the price is 0.
        this.holder.setPrice(splashAd != null ? splashAd.getECPM() : 0);
        Function1 callback = this.holder.getLoadCallback();
        if (callback != null) {
            // The holder itself goes in the pair, so the caller can read the price just set.
            Pair result = Pair.create(Boolean.TRUE, this.holder);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override
    public final void onAdDownloadSuccess() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onAdDownloadSuccess", this.loadAd);
    }

    @Override
    public final void onNoAd(String error) {
        // The SDK error text is appended directly to the tag.
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + error, this.loadAd);
        WangmaiSplashAdHolder wangmaiSplashAdHolder = this.holder;
        // The code comes from a fixed ErrorCodeEnum entry, not from the SDK; the SDK text becomes
        // the message.
        wangmaiSplashAdHolder.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), error));
        // The error is stored before the callback fires, so the callback can read it from the
        // holder.
        Function1 callback = wangmaiSplashAdHolder.getLoadCallback();
        if (callback != null) {
            Pair result = Pair.create(Boolean.FALSE, wangmaiSplashAdHolder);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            callback.invoke(result);
        }
    }

    @Override
    public final void onExposure() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onExposure", this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            // Exposure is the first place onShow is sent.
            listener.onShow();
        }
    }

    @Override
    public final void onExposureFailed(String failReason) {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onExposureFailed___fail=" + failReason, this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            // The SDK reason is prefixed so the listener can tell exposure failures from download
            // failures.
            listener.onShowFail("onExposureFailed___error=" + failReason);
        }
    }

    @Override
    public final void onClick() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onClick", this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public final void onAdDownloadFail(String error) {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onAdDownloadFail___fail=" + error, this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            // A download failure is reported as a show failure, not as a load failure.
            listener.onShowFail("onAdDownloadFail___error=" + error);
        }
    }

    @Override
    public final void onAdDismissed() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onAdDismissed", this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public final void onAdZoomOut() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onAdZoomOut", this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            // Zoom-out also sends onShow, so a listener may see onShow twice for one ad if
            // exposure fired too.
            listener.onShow();
        }
    }

    @Override
    public final void onAdZoomOutClick() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onAdZoomOutClick", this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            // Clicks on the zoomed-out view reach the same onClick as normal clicks.
            listener.onClick();
        }
    }

    @Override
    public final void onAdZoomOutDismissed() {
        AdUtils.logWarn(WangmaiSplashAdHolder.getTag(this.holder) + "___onAdZoomOutDismissed", this.loadAd);
        AdSplashListener listener = this.holder.getSplashListener();
        if (listener != null) {
            // Dismissing the zoomed-out view also sends onAdClose, so a listener may see it after
            // onAdDismissed.
            listener.onAdClose();
        }
    }
}
