package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdRequest;

/** A Interstitial request of the HX ad SDK, whose service can't be had. */
public class HXInterstitialAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder {
        @Override
        public HXInterstitialAdRequest build() {
            HXInterstitialAdRequest built = new HXInterstitialAdRequest();
            built.slotId = request.slotId;
            return built;
        }
    }
}
