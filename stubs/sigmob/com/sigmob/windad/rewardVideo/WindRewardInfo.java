// Stand-in for the Sigmob ad SDK, which can't be had: the reward of a watched video.
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
    public boolean isReward() { return false; }
}
