package com.welbetia.sdk.api.natives;

import com.welbetia.sdk.api.AdRequest;

/** A Native request of the HX ad SDK, whose service can't be had. */
public class HXNativeAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder {
        @Override
        public HXNativeAdRequest build() {
            HXNativeAdRequest built = new HXNativeAdRequest();
            built.slotId = request.slotId;
            return built;
        }
    }
}
