/*
 * Builds reward video requests. Setters pass to the base builder and return this subtype, keeping
 * a chained build() typed as HXRewardVideoAdRequest.
 */
package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdRequest;

/** A RewardVideo request of the HX ad SDK, whose service can't be had. */
public class HXRewardVideoAdRequest extends AdRequest {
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
        public HXRewardVideoAdRequest build() {
            // A new subclass object replaces the base builder's plain AdRequest. Only slotId is
            // copied, because the base mute and size setters discard their values.
            HXRewardVideoAdRequest built = new HXRewardVideoAdRequest();
            built.slotId = request.slotId;
            return built;
        }
    }
}
