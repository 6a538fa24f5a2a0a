// Stand-in for the Meishu ad SDK, which can't be had: reward video playback events.
package com.meishu.sdk.core.ad.reward;

public interface RewardAdMediaListener {
    void onVideoStart();
    void onVideoPause();
    void onVideoResume();
    void onVideoCompleted();
    void onVideoError();
    void onSkippedVideo();
}
