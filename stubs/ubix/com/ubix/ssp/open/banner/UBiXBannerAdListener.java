// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: banner callbacks.
package com.ubix.ssp.open.banner;

import com.ubix.ssp.open.AdError;

public interface UBiXBannerAdListener {
    void onAdLoadSucceed();
    void onAdLoadFailed(AdError error);
    void onAdExposed();
    void onAdExposeFailed(AdError error);
    void onAdClicked();
    void onAdClosed();
}
