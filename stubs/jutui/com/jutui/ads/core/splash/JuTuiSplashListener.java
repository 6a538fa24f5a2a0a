// Stand-in for the JuTui ad SDK, which can't be had: splash callbacks.
package com.jutui.ads.core.splash;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

public interface JuTuiSplashListener {
    void onAdLoaded(IJuTuiBiddingAdData data);
    void onNoAd(AdError error);
    void onAdPresent();
    void onShowError(AdError error);
    void onAdClicked();
    void onAdDismissed();
}
