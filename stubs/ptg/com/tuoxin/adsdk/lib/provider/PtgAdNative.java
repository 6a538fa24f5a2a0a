// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: the load callbacks.
package com.tuoxin.adsdk.lib.provider;

import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgAdNative {
    interface NativeExpressAdListener {
        void onError(AdError error);
        void onNativeExpressAdLoad(PtgNativeExpressAd ad);
    }

    interface InteractionExpressAdListener {
        void onError(AdError error);
        void onInteractionAdLoad(PtgInteractionAd ad);
    }

    interface SplashAdListener {
        void onError(AdError error);
        void onSplashAdLoad(PtgSplashAd ad);
        void onTimeout();
    }

    interface RewardVideoAdListener {
        void onError(AdError error);
        void onRewardVideoCached(PtgRewardVideoAd ad);
        void onRewardVideoAdLoad(PtgRewardVideoAd ad);
    }
}
