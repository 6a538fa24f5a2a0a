// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: one loaded template feed ad.
package com.alliance.ssp.ad.api.expressfeed;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public interface SAExpressFeedAd extends BaseAllianceAd {
    void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener);
    void render();
}
