package com.welbetia.sdk.api.splash;

import com.welbetia.sdk.api.AdRequest;

/** A Splash request of the HX ad SDK, whose service can't be had. */
public class HXSplashAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder {
        @Override
        public HXSplashAdRequest build() {
            HXSplashAdRequest built = new HXSplashAdRequest();
            built.slotId = request.slotId;
            return built;
        }
    }
}
