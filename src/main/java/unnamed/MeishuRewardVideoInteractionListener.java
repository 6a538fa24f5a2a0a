/*
 * Passes Meishu rewarded video interaction events to the AdRewardVideoListener of a
 * MeishuRewardVideoAd. Each event is logged with the LoadAd given at construction. Exposure
 * becomes onShow, a click onClick, a close onAdClose, and the reward onRewardVerify.
 */
package unnamed;

import com.google.gson.Gson;
import com.meishu.sdk.core.ad.reward.RewardInteractionListener;
import com.teltalor.sdk.loadAd.model.LoadAd;
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener;

import java.util.Map;

public final class MeishuRewardVideoInteractionListener implements RewardInteractionListener {
    public final MeishuRewardVideoAd rewardAd;
    public final LoadAd loadAd;

    public MeishuRewardVideoInteractionListener(MeishuRewardVideoAd rewardVideoAd, LoadAd loadAd) {
        this.rewardAd = rewardVideoAd;
        this.loadAd = loadAd;
    }

    @Override
    public void onAdClicked() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(rewardAd) + "___onAdClicked", loadAd);
        AdRewardVideoListener listener = rewardAd.getRewardListener();
        if (listener != null) {
            listener.onClick();
        }
    }

    @Override
    public void onAdClosed() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(rewardAd) + "___onAdClosed", loadAd);
        AdRewardVideoListener listener = rewardAd.getRewardListener();
        if (listener != null) {
            listener.onAdClose();
        }
    }

    @Override
    public void onAdExposure() {
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(rewardAd) + "___onAdExposure", loadAd);
        AdRewardVideoListener listener = rewardAd.getRewardListener();
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onReward(Map map) {
        // The reward map is turned into JSON only for the log. The listener is told only that the
        // reward was verified and gets none of the data.
        AdUtils.logWarn(MeishuRewardVideoAd.getTag(rewardAd) + "___onReward___data=" + new Gson().toJson(map), loadAd);
        AdRewardVideoListener listener = rewardAd.getRewardListener();
        if (listener != null) {
            listener.onRewardVerify();
        }
    }

}
