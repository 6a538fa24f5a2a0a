/*
 * Relays playback events of a MeishuRewardVideoAd to its reward listener. A skip closes the ad
 * through onAdClose, completion calls onVideoComplete, and a video error becomes onShowFail.
 * Pause, resume and start are only logged. Every event is logged with the owner's tag and the
 * LoadAd.
 */
package unnamed;

import com.meishu.sdk.core.ad.reward.RewardAdMediaListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class RewardVideoMediaListener implements RewardAdMediaListener {
    public final MeishuRewardVideoAd owner;
    public final LoadAd loadAd;

    public RewardVideoMediaListener(MeishuRewardVideoAd meishuRewardVideoAd, LoadAd loadAd) {
        this.owner = meishuRewardVideoAd;
        this.loadAd = loadAd;
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onSkippedVideo() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.owner) + "___onSkippedVideo", this.loadAd);
        // The listener is read from the owner on each event, so one set after construction is
        // still used; with none, the event is only logged.
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            // A skip is reported as a close; no separate skip callback is sent.
            rewardListener.onAdClose();
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoCompleted() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.owner) + "___onVideoCompleted", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoError() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.owner) + "___onVideoError", this.loadAd);
        AdRewardVideoListener rewardListener = this.owner.getRewardListener();
        if (rewardListener != null) {
            // The failure message is the owner's tag followed by "___onVideoError", the same text
            // that was just logged.
            rewardListener.onShowFail(MeishuRewardVideoAd.getTag(this.owner) + "___onVideoError");
        }
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoPause() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.owner) + "___onVideoPause", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoResume() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.owner) + "___onVideoResume", this.loadAd);
    }

    @Override // com.meishu.sdk.core.ad.reward.RewardAdMediaListener
    public final void onVideoStart() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(this.owner) + "___onVideoStart", this.loadAd);
    }
}
