/*
 * Bridges XAdNativeExpressListener callbacks to a FeedExpressLoader. onRenderSuccess stores the
 * rendered view, adds it with its eCPM to the loader's native views and reports success through
 * loadCallback. onNoAd and onRenderFailed report failure. Exposure, click and close go to the
 * AdFeedListener with the stored view, and download or render failures become onShowFail with a
 * null view. Listeners and callbacks are read from the loader on each event, and null ones are
 * skipped.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.model.NativeAdView;
import com.wangmai.appsdkdex.ads.WMAdNativeExpress;
import com.wangmai.common.Ilistener.XAdNativeExpressListener;

import kotlin.jvm.functions.Function1;

public final class WangmaiNativeExpressListener implements XAdNativeExpressListener {
    public final FeedExpressLoader loader;
    public final LoadAd loadAd;

    public WangmaiNativeExpressListener(FeedExpressLoader feedExpressLoader, LoadAd loadAd) {
        this.loader = feedExpressLoader;
        this.loadAd = loadAd;
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onADIsVideo(boolean isVideo) {
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onAdRequest() {
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onAdRequest", this.loadAd);
        FeedExpressLoader feedExpressLoader = this.loader;
        WMAdNativeExpress feedAd = FeedExpressLoader.getFeedAd(this.loader);
        // Replaces the current price with the feed ad's eCPM, so repeated calls do not
        // accumulate. For example, eCPM 150 gives 150 on every call. A missing feed ad gives 0.
        feedExpressLoader.setPrice(feedAd != null ? feedAd.getECPM() : 0);
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onNoAd(String error) {
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onNoAd___error=" + error, this.loadAd);
        // The code is always the generic load-fail code, and the SDK's error text becomes the
        // message.
        this.loader.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), error));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, this.loader));
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onRenderFailed(String fail) {
        // A render failure goes to the feed listener as a show failure with a null view, and to
        // loadCallback as a failed load.
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onExposureFailed___fail=" + fail, this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onShowFail(null, "onRenderFailed___error=" + fail);
        }
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(false, this.loader));
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onRenderSuccess(View adView, int width, int height) {
        // The view must be stored first: later exposure, click and close callbacks pass
        // getFeedView to the feed listener, so before a render success they pass whatever feedView
        // held.
        FeedExpressLoader.setFeedView(this.loader, adView);
        WMAdNativeExpress feedAd = FeedExpressLoader.getFeedAd(this.loader);
        // Each render success appends one NativeAdView, so the list grows by one per call. Its
        // price is the feed ad's eCPM, or 0 when no feed ad is stored.
        this.loader.getNativeAdViews().add(new NativeAdView(FeedExpressLoader.getFeedView(this.loader), Integer.valueOf(feedAd != null ? feedAd.getECPM() : 0)));
        Function1 loadCallback = this.loader.getLoadCallback();
        if (loadCallback != null) {
            loadCallback.invoke(Pair.create(true, this.loader));
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onExposure() {
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onExposure", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            // Exposure maps to onADShow and receives the view stored at render success.
            feedListener.onADShow(FeedExpressLoader.getFeedView(this.loader));
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onClick() {
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onClick", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(FeedExpressLoader.getFeedView(this.loader));
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onAdClose() {
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onAdClose", this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(FeedExpressLoader.getFeedView(this.loader));
        }
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onAdDownloadSuccess() {
        // Logged only. No listener is told about a completed download.
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onAdDownloadSuccess", this.loadAd);
    }

    @Override // com.wangmai.common.Ilistener.XAdNativeExpressListener
    public final void onAdDownloadFail(String fail) {
        AdUtils.logWarn(FeedExpressLoader.getAdTag(this.loader) + "___onAdDownloadFail___fail=" + fail, this.loadAd);
        AdFeedListener feedListener = this.loader.getFeedListener();
        if (feedListener != null) {
            // A download failure reaches the feed listener as a show failure, but unlike a render
            // failure it does not invoke loadCallback.
            feedListener.onShowFail(null, "onAdDownloadFail___error=" + fail);
        }
    }
}
