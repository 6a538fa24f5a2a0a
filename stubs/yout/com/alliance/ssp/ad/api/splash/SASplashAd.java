// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: a loaded splash ad.
package com.alliance.ssp.ad.api.splash;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public interface SASplashAd extends BaseAllianceAd {
    void setSplashAdInteractionListener(SASplashAdInteractionListener listener);
}
