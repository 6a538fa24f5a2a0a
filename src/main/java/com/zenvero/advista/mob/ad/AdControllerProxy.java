package com.zenvero.advista.mob.ad;

import android.view.ViewGroup;
import com.zenvero.advista.mob.view.BaseAdView;

/**
 * Controls one loaded Advista (JiaTou) ad; the SDK's service can't be had, so none is ever loaded.
 */
public interface AdControllerProxy {
    boolean isReady();
    int getECPM();
    BaseAdView getAdView();
    void showAd();
    void showAd(ViewGroup container);
    void closeAd();
}
