package cn.evvitra.ad.inland.core.interstitial;

import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/** Interstitial events of the RuiShi ad SDK, whose service can't be had. */
public interface EvvitraInterstitialListener extends EvvitraBaseAd.LoadFailure {
    void onAdLoadSuccess(double price);
    void onAdRenderSuccess();
    void onAdRenderFailure(EvvitraAdError error);
    void onAdShowFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdClick();
    void onAdClose();
}
