package cn.evvitra.ad.inland.core.reward;

import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/** Reward video events of the RuiShi ad SDK, whose service can't be had. */
public interface EvvitraRewardVideoListener extends EvvitraBaseAd.LoadFailure {
    void onAdLoadSuccess(double price);
    void onAdRenderSuccess();
    void onAdRenderFailure(EvvitraAdError error);
    void onAdShowFailure(EvvitraAdError error);
    void onAdPlayFailure(EvvitraAdError error);
    void onAdExposure();
    void onVideoStart();
    void onAdClick();
    void onAdReward();
    void onVideoCompleted();
    void onAdVideoSkip();
    void onAdClose();
}
