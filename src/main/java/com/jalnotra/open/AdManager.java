package com.jalnotra.open;

/** Creates the ad managers of the Jalnotra (KY) ad SDK, whose service can't be had. */
public final class AdManager {
    public static SpreadManager createSpreadAd() { return new SpreadManager(); }
    public static BannerManager createBannerAd() { return new BannerManager(); }
    public static InstlManager createInstlAd() { return new InstlManager(); }
    public static NativeManager createNativeAd() { return new NativeManager(); }
    public static VideoManager createVideoAd() { return new VideoManager(); }
}
