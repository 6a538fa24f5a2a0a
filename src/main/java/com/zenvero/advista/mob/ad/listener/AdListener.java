package com.zenvero.advista.mob.ad.listener;

import com.zenvero.advista.mob.ad.TemplateAd;

/**
 * Load and show events of a splash, feed or interstitial ad of the Advista (JiaTou) ad SDK.
 */
public interface AdListener {
    void onAdLoaded(TemplateAd ad);
    void onLoadError(int code, String message);
    void onAdExposure();
    void onAdExposureFailed(int code, String message);
    void onAdClicked();
    void onAdSkipped();
    void onAdClosed();
}
