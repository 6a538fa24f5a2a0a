// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: creates its ad managers.
package com.ubix.ssp.open.manager;

import com.ubix.ssp.open.banner.UBiXBannerManager;
import com.ubix.ssp.open.interstitial.UBiXInterstitialManager;
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager;
import com.ubix.ssp.open.splash.UBiXSplashManager;
import com.ubix.ssp.open.video.UBiXRewardVideoManager;

public final class UBiXAdManager {
    public static UBiXSplashManager createSpreadAd() { return new UBiXSplashManager(); }
    public static UBiXBannerManager createBannerAd() { return new UBiXBannerManager(); }
    public static UBiXInterstitialManager createInterstitialAd() { return new UBiXInterstitialManager(); }
    public static UBiXRewardVideoManager createRewardVideoAd() { return new UBiXRewardVideoManager(); }
    public static UBiXNativeExpressManager createNativeExpressAd() { return new UBiXNativeExpressManager(); }
}
