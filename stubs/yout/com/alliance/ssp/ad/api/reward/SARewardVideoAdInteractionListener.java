// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: reward video events.
package com.alliance.ssp.ad.api.reward;

import com.alliance.ssp.ad.bean.RewardInfo;

public interface SARewardVideoAdInteractionListener {
    void onAdShow();
    void onAdClick();
    void onAdClose();
    void onVideoComplete();
    void onVideoError();
    void onRewardVerify(RewardInfo info);
}
