package com.welbetia.sdk.api.rewardvideo;

import com.welbetia.sdk.api.AdRequest;

/** A RewardVideo request of the HX ad SDK, whose service can't be had. */
public class HXRewardVideoAdRequest extends AdRequest {
    public static class Builder extends AdRequest.Builder {
        @Override
        public HXRewardVideoAdRequest build() {
            HXRewardVideoAdRequest built = new HXRewardVideoAdRequest();
            built.slotId = request.slotId;
            return built;
        }
    }
}
