/*
 * Builds interstitial requests. Each setter calls the base builder and returns this subtype, so a
 * chained build() is typed HXInterstitialAdRequest.
 */
package com.welbetia.sdk.api.interstitial;

import com.welbetia.sdk.api.AdRequest;

/** A Interstitial request of the HX ad SDK, whose service can't be had. */
public class HXInterstitialAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder {
        @Override
        public Builder setSlotId(String slotId) { super.setSlotId(slotId); return this; }

        @Override
        public Builder setMute(boolean mute) { super.setMute(mute); return this; }

        @Override
        public Builder setWidthInPx(int width) { super.setWidthInPx(width); return this; }

        @Override
        public Builder setHeightInPx(int height) { super.setHeightInPx(height); return this; }

        @Override
        public HXInterstitialAdRequest build() {
            // A fresh instance is needed because the base builder holds a plain AdRequest. Only
            // slotId carries over, since the base mute and size setters keep nothing.
            HXInterstitialAdRequest built = new HXInterstitialAdRequest();
            built.slotId = request.slotId;
            return built;
        }
    }
}
