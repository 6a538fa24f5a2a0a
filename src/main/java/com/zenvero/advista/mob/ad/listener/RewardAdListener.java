package com.zenvero.advista.mob.ad.listener;

import com.zenvero.advista.mob.ad.TemplateAd;

/**
 * Load and show events of a reward video of the Advista (JiaTou) ad SDK.
 */
public interface RewardAdListener {
    void onAdLoaded(TemplateAd ad);
    void onLoadError(int code, String message);
    void onResourceReady();
    void onShowError(int code, String message);
    void onAdExposure();
    void onAdExposureFailed(int code, String message);
    void onAdSkipped();
    void onAdClicked();
    void onAdClosed();
    void onRewardVerify(RewardInfo info);
}
