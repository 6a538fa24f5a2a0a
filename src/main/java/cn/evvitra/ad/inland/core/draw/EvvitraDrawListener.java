package cn.evvitra.ad.inland.core.draw;

import android.view.View;
import cn.evvitra.ad.inland.core.EvvitraBaseAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;

/** Draw (video feed) events of the RuiShi ad SDK, whose service can't be had. */
public interface EvvitraDrawListener extends EvvitraBaseAd.LoadFailure {
    void onAdLoadSuccess(double price);
    void onAdRenderSuccess(View view);
    void onAdRenderFailure(EvvitraAdError error);
    void onAdShowFailure(EvvitraAdError error);
    void onAdExposure();
    void onAdClick();
}
