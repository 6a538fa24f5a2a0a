package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.ErrorCodeEnum;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;
import com.wangmai.appsdkdex.ads.WMAdRewardVideo;
import com.wangmai.common.Ilistener.XAdRewardVideoListener;

import kotlin.jvm.functions.Function1;

/**
 * 激励视频广告回调
 */
public final class WMRewardVideoListener implements XAdRewardVideoListener {

    public final WmRewardVideoAd owner;
    public final LoadAd loadAd;

    public WMRewardVideoListener(WmRewardVideoAd owner, LoadAd loadAd) {
        this.owner = owner;
        this.loadAd = loadAd;
    }

    /**
     * 广告关闭时回调
     */
    @Override
    public void onAdClose() {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onAdClose", loadAd); // 广告关闭
        // Every event also goes to Log.e under "wm_log==", in addition to logWarn.
        Log.e("wm_log==", "onAdClose");
        AdRewardVideoListener listener = owner.getRewardListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    /**
     * 广告下载失败
     */
    @Override
    public void onAdDownloadFail(String error) {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onAdDownloadFail", loadAd);
        Log.e("wm_log==", "onAdDownloadFail");
        AdRewardVideoListener listener = owner.getRewardListener();
        if (listener != null) {
            // A download failure is reported as a show failure; the load callback is not invoked.
            listener.onShowFail("onAdDownloadFail___error=" + error);
        }
    }

    /**
     * 广告下载成功
     */
    @Override
    public void onAdDownloadSuccess() {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onAdDownloadSuccess", loadAd);
        // Download success is only logged; no listener is notified.
        Log.e("wm_log==", "onAdDownloadSuccess");
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onAdLoad() {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onAdLoad", loadAd); // 广告加载成功
        Log.e("wm_log==", "onAdLoad");
        WMAdRewardVideo rewardVideo = WmRewardVideoAd.getRewardVideo(owner);
        // The price is the video's ECPM, or 0 when no video is held. It is set before the callback
        // so the receiver sees it.
        owner.setPrice(rewardVideo != null?rewardVideo.getECPM():0);
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callback = owner.getLoadCallback();
        if (callback != null) {
            Pair<Boolean, BaseLoadAd> resultPair = Pair.create(true, owner);
            Intrinsics.checkNotNullExpressionValue(resultPair, "create(...)");
            callback.invoke(resultPair);
        }
    }

    /**
     * 广告请求
     */
    @Override
    public void onAdRequest() {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onAdRequest", loadAd);
        // The request event is only logged.
        Log.e("wm_log==", "onAdRequest");
    }

    /**
     * 广告被点击
     */
    @Override
    public void onClick() {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onClick", loadAd); // 广告点击
        Log.e("wm_log==", "onClick");
        AdRewardVideoListener listener = owner.getRewardListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * 广告曝光
     */
    @Override
    public void onExposure() {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onExposure", loadAd);
        Log.e("wm_log==", "onExposure");
        AdRewardVideoListener listener = owner.getRewardListener();
        if (listener != null) {
            // Exposure is what the listener receives as onShow.
            listener.onShow();
        }
    }

    /**
     * 广告曝光失败
     */
    @Override
    public void onExposureFailed(String error) {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onExposureFailed", loadAd);
        Log.e("wm_log==", "onExposureFailed___error=" + error);
        AdRewardVideoListener listener = owner.getRewardListener();
        if (listener != null) {
            listener.onShowFail("onExposureFailed___error=" + error);
        }
    }

    /**
     * 广告加载失败
     */
    @Override
    public void onNoAd(String error) {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onNoAd___error=" + error, loadAd); // 广告加载失败
        Log.e("wm_log==", "onNoAd___error=" + error);
        // The code is always the fixed load-fail code from ErrorCodeEnum; only the message comes
        // from the SDK.
        owner.setError(new AdError(String.valueOf(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.getCode()), error));
        Function1<? super Pair<Boolean, BaseLoadAd>, Unit> callback = owner.getLoadCallback();
        if (callback != null) {
            // A load failure invokes the load callback with false, after setError.
            Pair<Boolean, BaseLoadAd> resultPair = Pair.create(false, owner);
            Intrinsics.checkNotNullExpressionValue(resultPair, "create(...)");
            callback.invoke(resultPair);
        }
    }

    /**
     * 激励回调，仅在激励有效时通知
     */
    @Override
    public void onRewarded(boolean rewardValid, Bundle bundle) {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onRewarded", loadAd);
        Log.e("wm_log==", "onRewarded");
        // When the reward is invalid the event is only logged, and the bundle is never read.
        if (rewardValid) {
            AdRewardVideoListener listener = owner.getRewardListener();
            if (listener != null) {
                listener.onRewardVerify();
            }
        }
    }

    /**
     * 视频播完了
     */
    @Override
    public void onVideoComplete() {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onVideoComplete", loadAd);
        Log.e("wm_log==", "onVideoComplete");
        AdRewardVideoListener listener = owner.getRewardListener();
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    /**
     * 视频播放出错
     */
    @Override
    public void onVideoError(String error) {
        AdUtils.logWarn(WmRewardVideoAd.getAdTag(owner) + "___onVideoError", loadAd);
        Log.e("wm_log==", "onVideoError___error=" + error);
        AdRewardVideoListener listener = owner.getRewardListener();
        if (listener != null) {
            // Video errors, exposure failures and download failures all arrive as onShowFail. Only
            // the message prefix tells them apart.
            listener.onShowFail("onVideoError___error=" + error);
        }
    }
}
