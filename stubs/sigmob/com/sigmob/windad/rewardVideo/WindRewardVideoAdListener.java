// Stand-in for the Sigmob ad SDK, which can't be had: reward video callbacks.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;

public interface WindRewardVideoAdListener {
    void onRewardAdLoadSuccess(String placementId);
    void onRewardAdPreLoadSuccess(String placementId);
    void onRewardAdPreLoadFail(String placementId);
    void onRewardAdLoadError(WindAdError error, String placementId);
    void onRewardAdPlayStart(String placementId);
    void onRewardAdPlayEnd(String placementId);
    void onRewardAdPlayError(WindAdError error, String placementId);
    void onRewardAdClicked(String placementId);
    void onRewardAdClosed(String placementId);
    void onRewardAdRewarded(WindRewardInfo info, String placementId);
}
