/*
 * Forwards reward-video display events from DMTemplateAd.RewardAdListener to the
 * AdRewardVideoListener held by the DomobRewardVideoLoader, logging each with the loader's tag and
 * the LoadAd first. Each event reads the listener at the moment it fires and only logs when none
 * is set. No load result passes through this class; it handles events after the ad is shown.
 */
package unnamed;

import android.os.Bundle;

import com.domob.sdk.platform.interfaces.ad.DMTemplateAd;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

/**
 * 广告回调
 */
public final class RewardAdCallback implements DMTemplateAd.RewardAdListener {
    /**
     * Loader that supplies the log tag and the current reward listener.
     */
    public final DomobRewardVideoLoader loader;
    public final LoadAd loadAd;

    public RewardAdCallback(DomobRewardVideoLoader domobRewardVideoLoader, LoadAd loadAd) {
        this.loader = domobRewardVideoLoader;
        this.loadAd = loadAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(this.loader) + "___onAdClick", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }

    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(this.loader) + "___onAdClose", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }

    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(this.loader) + "___onAdShow", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }

    }

    @Override
    public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(this.loader) + "___onRewardArrived___isRewardValid=" + isRewardValid, this.loadAd);
        // Only a valid reward reaches onRewardVerify; rewardType and extraInfo are not passed on.
        if (isRewardValid) {
            AdRewardVideoListener rewardListener = this.loader.getRewardListener();
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }

    }

    @Override
    public final void onSkipVideo() {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(this.loader) + "___onSkipVideo", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            // A skip is reported as a close, so the listener cannot tell a skip from a normal
            // close, and the skip triggers no reward call.
            rewardListener.onAdClose();
        }

    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(this.loader) + "___onVideoComplete", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }

    }

    @Override
    public final void onVideoError() {
        AdUtils.logWarn(DomobRewardVideoLoader.getAdTag(this.loader) + "___onVideoError", this.loadAd);
        AdRewardVideoListener rewardListener = this.loader.getRewardListener();
        if (rewardListener != null) {
            // A playback error is reported as a show failure with the fixed message onVideoError,
            // because this event carries no code.
            rewardListener.onShowFail("onVideoError");
        }

    }
}
