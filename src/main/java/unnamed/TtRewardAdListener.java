/*
 * Relays CSJ reward-video interaction events to the reward listener of a CsjRewardVideoLoader,
 * logging each against the loader's LoadAd. Show, close, bar click and video completion map to
 * onShow, onAdClose, onClick and onVideoComplete. A playback error becomes onShowFail. A reward is
 * forwarded only from onRewardArrived, and only when it is verified. Skips are only logged, and
 * onRewardVerify does nothing.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class TtRewardAdListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final CsjRewardVideoLoader csjRewardVideoLoader;

    public TtRewardAdListener(CsjRewardVideoLoader csjRewardVideoLoader) {
        this.csjRewardVideoLoader = csjRewardVideoLoader;
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onAdClose() {
        // Close and show log only the tag, because the appended suffix is empty.
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(csjRewardVideoLoader) + "", csjRewardVideoLoader.getAdLoad());
        AdRewardVideoListener rewardListener = csjRewardVideoLoader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onAdShow() {
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(csjRewardVideoLoader) + "", csjRewardVideoLoader.getAdLoad());
        AdRewardVideoListener rewardListener = csjRewardVideoLoader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onAdVideoBarClick() {
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(csjRewardVideoLoader) + "___onAdVideoBarClick", csjRewardVideoLoader.getAdLoad());
        AdRewardVideoListener rewardListener = csjRewardVideoLoader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onRewardArrived(boolean verified, int rewardType, Bundle extra) {
        // The log joins verified, rewardType and the Gson JSON of the extra Bundle with no
        // separators, e.g. "true0{...}".
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(csjRewardVideoLoader) + "___onRewardArrived___广告激励发放:奖励是否有效=" + verified + "" + rewardType + "" + new Gson().toJson(extra), csjRewardVideoLoader.getAdLoad());
        // Only a verified reward reaches the listener. An unverified one is logged and dropped.
        if (verified) {
            AdRewardVideoListener rewardListener = csjRewardVideoLoader.getRewardListener();
            if (rewardListener != null) {
                rewardListener.onRewardVerify();
            }
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMessage) {
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onSkippedVideo() {
        // A skip is logged only and not forwarded.
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(csjRewardVideoLoader) + "___onSkippedVideo", csjRewardVideoLoader.getAdLoad());
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onVideoComplete() {
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(csjRewardVideoLoader) + "___onVideoComplete", csjRewardVideoLoader.getAdLoad());
        AdRewardVideoListener rewardListener = csjRewardVideoLoader.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override // com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
    public final void onVideoError() {
        AdUtils.logWarn(CsjRewardVideoLoader.getAdTag(csjRewardVideoLoader) + "___onVideoError", csjRewardVideoLoader.getAdLoad());
        AdRewardVideoListener rewardListener = csjRewardVideoLoader.getRewardListener();
        if (rewardListener != null) {
            // A playback error reaches the listener as a show failure with the fixed text
            // "onVideoError".
            rewardListener.onShowFail("onVideoError");
        }
    }
}
