// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: a loaded draw (video feed) ad.
package com.alliance.ssp.ad.api.draw;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public interface SADrawAd extends BaseAllianceAd {
    void setDrawAdInteractionListener(SADrawAdInteractionListener listener);
    void setDrawAdVideoListener(SADrawAdVideoListener listener);
    void render();
}
