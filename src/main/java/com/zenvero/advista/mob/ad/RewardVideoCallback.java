/*
 * Forwards reward video results to RewardVideoAd.notifyRewardResult. Completion passes true, code
 * 0, no message and 1; an error passes false, its code and message, and 2.
 */
package com.zenvero.advista.mob.ad;

import com.zenvero.advista.mob.ad.listener.RewardInfo;

public class RewardVideoCallback implements AdDataModel.AdResponseCallback {

    public final RewardVideoAd rewardVideoAd;
    public final RewardInfo rewardInfo;

    public RewardVideoCallback(RewardVideoAd rewardVideoAd, RewardInfo rewardInfo) {
        this.rewardVideoAd = rewardVideoAd;
        this.rewardInfo = rewardInfo;
    }

    @Override
    public final void onVideoFinished() {
        RewardVideoAd.notifyRewardResult(rewardVideoAd, rewardInfo, true, 0, null, 1);
    }

    @Override
    public final void onVideoError(int i, String s) {
        RewardVideoAd.notifyRewardResult(rewardVideoAd, rewardInfo, false, i, s, 2);
    }
}
