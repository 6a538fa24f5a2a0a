// Stand-in for the StarsAds (ZC) ad SDK, which can't be had: creates its ad objects.
package com.starsads.sa.api;

import android.app.Activity;
import android.view.ViewGroup;

public final class SAAdManager {
    public static SAAdBanner createBannerAd(Activity activity, ViewGroup container, String posId) { return new SAAdBanner(); }

    public static SAAdInterstitial createInterstitialAd(Activity activity, String posId) { return new SAAdInterstitial(); }

    public static SAAdNativeExpress createNativeExpressAd(Activity activity, String posId) { return new SAAdNativeExpress(); }

    public static SAAdSplash createSplashAd(Activity activity, String posId) { return new SAAdSplash(); }

    public static SAAdRewardVideo createRewardVideoAd(Activity activity, String posId) { return new SAAdRewardVideo(); }
}
