// Stand-in for the JuTui ad SDK, which can't be had: interstitial callbacks.
package com.jutui.ads.core.interstitial;

import com.jutui.ads.core.modle.AdError;
import com.jutui.ads.core.modle.IJuTuiBiddingAdData;

public interface JuTuiInterstitialListener {
    void onAdLoaded(IJuTuiBiddingAdData data);
    void onNoAd(AdError error);
    void onAdPresent();
    void onShowError(AdError error);
    void onAdClicked();
    void onAdDismissed();
}
