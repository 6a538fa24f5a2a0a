/*
 * Forwards rewarded video events from the ad SDK to the owning ad's reward listener, and logs each
 * one with the owner's tag and ad load. Click, close, show, reward verification and completion
 * each map to the listener method of the same meaning. A video error is reported as a show failure
 * with the text "onVideoError". The listener is looked up on every event, and an event is dropped
 * when none is set.
 */
package unnamed;

import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener;
import com.alliance.ssp.ad.bean.RewardInfo;
import com.google.gson.Gson;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

public final class RewardVideoInteractionListener implements SARewardVideoAdInteractionListener {
    /**
     * Ad whose tag, ad load and reward listener every callback reads.
     */
    public final AllianceRewardVideoAd owner;

    public RewardVideoInteractionListener(AllianceRewardVideoAd allianceRewardVideoAd) {
        this.owner = allianceRewardVideoAd;
    }

    @Override
    public final void onAdClick() {
        AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onAdClick", owner.getAdLoad());
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onClick();
        }
    }

    @Override
    public final void onAdClose() {
        AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onAdClose", owner.getAdLoad());
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onAdClose();
        }
    }

    @Override
    public final void onAdShow() {
        AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onAdShow", owner.getAdLoad());
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onShow();
        }
    }

    @Override
    public final void onRewardVerify(RewardInfo rewardInfo) {
        // The reward info is turned into JSON with Gson only for the log; the listener's
        // onRewardVerify gets none of it.
        AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onRewardVerify___rewardInfo=" + new Gson().toJson(rewardInfo), owner.getAdLoad());
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onRewardVerify();
        }
    }

    @Override
    public final void onVideoComplete() {
        AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onVideoComplete", owner.getAdLoad());
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            rewardListener.onVideoComplete();
        }
    }

    @Override
    public final void onVideoError() {
        AdUtils.logWarn(AllianceRewardVideoAd.getLogTag(owner) + "___onVideoError", owner.getAdLoad());
        AdRewardVideoListener rewardListener = owner.getRewardListener();
        if (rewardListener != null) {
            // A playback error reaches the listener as a show failure, not as a close.
            rewardListener.onShowFail("onVideoError");
        }
    }
}
