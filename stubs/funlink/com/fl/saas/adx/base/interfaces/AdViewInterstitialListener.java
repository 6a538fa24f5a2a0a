// Stand-in for the FunLink ad SDK, which can't be had: interstitial callbacks.
package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

public interface AdViewInterstitialListener {
    void onAdReady();
    void onAdFailed(FLError error);
    void onAdDisplay();
    void onAdClick(String adCode);
    void onAdClosed();
}
