/*
 * Adapts Stars SAAdRewardVideo callbacks to a StarsRewardVideoAd. The two load outcomes go to the
 * controller's loadCallback as a Pair of a success flag and the controller. Before that,
 * onAdSucceed copies the SDK's eCPM into the price and onAdFailed stores an AdError. Playback
 * events (click, exposure, close, completion and reward) go to the controller's reward listener
 * when one is set. Every callback writes a log line prefixed with the controller's log tag.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdRewardVideo;
import com.starsads.sa.bean.SARewardServerCallBackInf;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class StarsRewardVideoListener implements SAAdRewardVideo.SARewardVideoListener {
    public final StarsRewardVideoAd controller;
    public final LoadAd loadAd;

    public StarsRewardVideoListener(StarsRewardVideoAd starsRewardVideoAd, LoadAd loadAd) {
        this.controller = starsRewardVideoAd;
        this.loadAd = loadAd;
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onAdClicked() {
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onAdClicked", this.loadAd);
        // Forwarded only when a reward listener is set; with none, the click is just logged.
        AdRewardVideoListener rewardListener = this.controller.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onAdClose() {
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardListener = this.controller.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onAdExposure() {
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onAdExposure", this.loadAd);
        // Exposure is reported to the reward listener as onShow.
        AdRewardVideoListener rewardListener = this.controller.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onAdFailed(StarsAdError starsAdError) {
        StringBuilder sb = new StringBuilder();
        sb.append(StarsRewardVideoAd.getLogTag(this.controller));
        sb.append("___onAdFailed___code=");
        sb.append(starsAdError != null ? starsAdError.getCode() : null);
        sb.append(",message=");
        sb.append(starsAdError != null ? starsAdError.getMsg() : null);
        AdUtils.logWarn(sb.toString(), this.loadAd);
        // A null error gives the code text "null" and a null message. The error is stored before
        // the callback, so it is already set when loadCallback runs.
        this.controller.setError(new AdError(String.valueOf(starsAdError != null ? starsAdError.getCode() : null), starsAdError != null ? starsAdError.getMsg() : null));
        Function1 loadCallback = this.controller.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, StarsRewardVideoAd> result = Pair.create(Boolean.FALSE, this.controller);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onAdReward() {
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onAdReward", this.loadAd);
        AdRewardVideoListener rewardListener = this.controller.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onAdSucceed() {
        StarsRewardVideoAd starsRewardVideoAd = this.controller;
        SAAdRewardVideo rewardVideo = StarsRewardVideoAd.getRewardVideo(starsRewardVideoAd);
        // Price is set before the log line and the callback, so both see it; with no SDK video
        // object it is 0.
        starsRewardVideoAd.setPrice(rewardVideo != null ? rewardVideo.getECPM() : 0);
        StringBuilder sb = new StringBuilder();
        sb.append(StarsRewardVideoAd.getLogTag(this.controller));
        sb.append("___onAdSucceed");
        // The cpm appears in the log only in debug mode.
        sb.append(AdConfig2.getDebugMode() ? "___cpm=" + this.controller.getPrice() + "___" : "");
        AdUtils.logWarn(sb.toString(), this.loadAd);
        Function1 loadCallback = this.controller.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, StarsRewardVideoAd> result = Pair.create(Boolean.TRUE, this.controller);
            Intrinsics.checkNotNullExpressionValue(result, "create(...)");
            loadCallback.invoke(result);
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onRewardServerInf(SARewardServerCallBackInf info) {
        // Gson serializes the whole server info object into the log line; a null info serializes
        // as "null".
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onRewardServerInf__info=" + new Gson().toJson(info), this.loadAd);
        AdRewardVideoListener rewardListener = this.controller.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onVideoCached() {
        // Caching is only logged, and so is skipping below; the reward listener hears of neither.
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onVideoCached", this.loadAd);
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onVideoComplete() {
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onVideoComplete", this.loadAd);
        AdRewardVideoListener rewardListener = this.controller.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override // com.starsads.sa.api.SAAdRewardVideo.SARewardVideoListener
    public final void onVideoSkip() {
        AdUtils.logWarn(StarsRewardVideoAd.getLogTag(this.controller) + "___onVideoSkip", this.loadAd);
    }
}
