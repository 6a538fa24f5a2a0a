package cn.evvitra.ad.inland.core.splash;

import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/** Splash events of the RuiShi ad SDK, whose service can't be had. */
public interface EvvitraSplashListener extends EvvitraBaseAd.LoadFailure {
    void onAdLoadSuccess(double price);
    void onAdRenderSuccess();
    void onAdRenderFailure(EvvitraAdError error);
    void onAdShowFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdClick();
    void onAdSkip();
    void onAdClose();
}
