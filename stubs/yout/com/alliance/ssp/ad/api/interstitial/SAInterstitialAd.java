// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: a loaded interstitial ad.
package com.alliance.ssp.ad.api.interstitial;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public interface SAInterstitialAd extends BaseAllianceAd {
    void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener);
}
