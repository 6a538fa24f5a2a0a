// Stand-in for the FunLink ad SDK, which can't be had: reward video callbacks.
package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

public interface AdViewVideoListener {
    void onVideoPrepared();
    void onAdFailed(FLError error);
    void onAdShow();
    void onAdClick(String adCode);
    void onVideoReward(double amount);
    void onVideoCompleted();
    void onSkipVideo();
    void onAdClose();
}
