/*
 * Adapts FunLink reward-video SDK callbacks to a FunLinkRewardVideoAdHolder. onVideoPrepared
 * prices the ad from the holder's loaded BaseAPI and reports Pair(true, holder) through the load
 * callback. onAdFailed stores an AdError and reports Pair(false, holder). Playback and interaction
 * events go to the holder's AdRewardVideoListener when one is set: reward to onRewardVerify, show
 * to onShow, click to onClick, completion to onVideoComplete, and both close and skip to
 * onAdClose.
 */
package unnamed;

import android.util.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import kotlin.jvm.functions.Function1;

public final class FunLinkRewardVideoListener implements AdViewVideoListener {
    public final LoadAd loadAd;
    public final FunLinkRewardVideoAdHolder holder;

    public FunLinkRewardVideoListener(FunLinkRewardVideoAdHolder funLinkRewardVideoAdHolder, LoadAd loadAd) {
        this.holder = funLinkRewardVideoAdHolder;
        this.loadAd = loadAd;
    }

    /**
     * The reward amount d is only received here; the listener is told that a reward happened, not
     * how much.
     */
    @Override
    public final void onVideoReward(final double d) {
        AdUtils.logWarn(FunLinkRewardVideoAdHolder.getTag(this.holder) + "___onVideoReward", this.loadAd);
        AdRewardVideoListener rewardListener = this.holder.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override
    public final void onVideoPrepared() {
        FunLinkRewardVideoAdHolder funLinkRewardVideoAdHolder = this.holder;
        BaseAPI rewardVideo = FunLinkRewardVideoAdHolder.getRewardVideo(funLinkRewardVideoAdHolder);
        // The price is 0 when the holder has no loaded reward video object; otherwise it is taken
        // from that object's ECPM.
        funLinkRewardVideoAdHolder.setPrice(rewardVideo != null ? rewardVideo.getEcpm() : 0);
        FunLinkRewardVideoAdHolder preparedHolder = this.holder;
        // The price is read back from the holder after setPrice, so the log shows the value
        // actually stored; it is included only in debug mode.
        StringBuilder logBuilder = new StringBuilder().append(FunLinkRewardVideoAdHolder.getTag(this.holder)).append("___onVideoPrepared").append(AdConfig2.getDebugMode() ? "___cpm=" + this.holder.getPrice() + "___" : "");
        LoadAd loadAd = this.loadAd;
        AdUtils.logWarn(logBuilder.toString(), loadAd);
        Function1 loadCallback = preparedHolder.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, FunLinkRewardVideoAdHolder> pair = Pair.create(true, preparedHolder);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onAdFailed(final FLError flError) {
        AdUtils.logWarn(FunLinkRewardVideoAdHolder.getTag(this.holder) + "___onAdFailed___code=" + (flError != null ? Integer.valueOf(flError.getCode()) : null) + ",message=" + (flError != null ? flError.getMsg() : null), this.loadAd);
        // With a null flError, String.valueOf on the null Integer stores the code as the text
        // "null" and the message as null.
        this.holder.setError(new AdError(String.valueOf(flError != null ? Integer.valueOf(flError.getCode()) : null), flError != null ? flError.getMsg() : null));
        Function1 loadCallback = this.holder.getLoadCallback();
        if (loadCallback != null) {
            Pair<Boolean, FunLinkRewardVideoAdHolder> pair = Pair.create(false, this.holder);
            Intrinsics.checkNotNullExpressionValue(pair, "create(...)");
            loadCallback.invoke(pair);
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(FunLinkRewardVideoAdHolder.getTag(this.holder) + "___onAdShow", this.loadAd);
        AdRewardVideoListener rewardListener = this.holder.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public final void onAdClick(final String str) {
        AdUtils.logWarn(FunLinkRewardVideoAdHolder.getTag(this.holder) + "___onAdClick", this.loadAd);
        AdRewardVideoListener rewardListener = this.holder.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(FunLinkRewardVideoAdHolder.getTag(this.holder) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardListener = this.holder.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public final void onVideoCompleted() {
        AdUtils.logWarn(FunLinkRewardVideoAdHolder.getTag(this.holder) + "___onVideoCompleted", this.loadAd);
        AdRewardVideoListener rewardListener = this.holder.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    /**
     * Skipping is reported to the reward listener exactly like a close, with no separate skip
     * event.
     */
    @Override
    public final void onSkipVideo() {
        AdUtils.logWarn(FunLinkRewardVideoAdHolder.getTag(this.holder) + "___onSkipVideo", this.loadAd);
        AdRewardVideoListener rewardListener = this.holder.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }
}
