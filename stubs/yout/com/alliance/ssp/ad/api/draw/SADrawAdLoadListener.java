// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: draw ad load callbacks.
package com.alliance.ssp.ad.api.draw;

public interface SADrawAdLoadListener {
    void onError(int code, String message);
    void onDrawAdLoad(SADrawAd ad);
    void onResourceLoad();
}
