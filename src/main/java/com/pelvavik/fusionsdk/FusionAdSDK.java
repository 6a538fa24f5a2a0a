/*
 * Static entry point for an ad SDK. The init overloads build or accept a FusionConfig and pass it
 * to the shared FusionSdkCore held in FusionSdkHolder. Every load method wraps its arguments in a
 * new LoadAdTask and hands it to that core's execute. Settings take two routes: the personal-ad
 * limit and the unique code run as tasks on the core, while the secondary-confirm flag and the
 * user id are written straight into FusionNative's static fields. The deprecated Activity
 * overloads build the same task as their Context counterparts.
 */
package com.pelvavik.fusionsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import com.pelvavik.fusionsdk.ads.banner.BannerAdListener;
import com.pelvavik.fusionsdk.ads.interstitial.InterstitialAdListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeAdListener;
import com.pelvavik.fusionsdk.ads.nativ.NativeExpressAdListener;
import com.pelvavik.fusionsdk.ads.notice.NoticeAdListener;
import com.pelvavik.fusionsdk.ads.rewardvideo.RewardVideoAdListener;
import com.pelvavik.fusionsdk.ads.splash.SplashAd2Listener;
import com.pelvavik.fusionsdk.ads.video.FullScreenVideoAdListener;
import com.pelvavik.fusionsdk.ads.video.NativeExpressVideoAdListener;
import com.pelvavik.fusionsdk.model.AdCode;
import com.pelvavik.fusionsdk.model.FusionConfig;

/**
 * 聚合广告 sdk
 */
@Deprecated
public class FusionAdSDK {

    /**
     * 初始化
     */
    @Deprecated
    public static void init(Application context, String appId) {
        // Same as the three-argument overload with a null user id; no listener reaches the core.
        FusionConfig fusionConfig = new FusionConfig.Builder()
                .appId(appId)
                .userId(null)
                .build();
        ((FusionSdkCore) FusionSdkHolder.instance).init(context, fusionConfig, null);
    }

    /**
     * 初始化
     */
    @Deprecated
    public static void init(Application context, String appId, String userId) {
        FusionConfig fusionConfig = new FusionConfig.Builder()
                .appId(appId)
                .userId(userId)
                .build();
        ((FusionSdkCore) FusionSdkHolder.instance).init(context, fusionConfig, null);
    }

    /**
     * 初始化
     */
    @Deprecated
    public static void init(Application context, String appId, String userId, IFusionAdSDKListener listener) {
        // The only legacy overload that forwards a listener; it goes to the core's init together
        // with the built config.
        FusionConfig fusionConfig = new FusionConfig.Builder()
                .appId(appId)
                .userId(userId)
                .build();
        ((FusionSdkCore) FusionSdkHolder.instance).init(context, fusionConfig, listener);
    }

    /**
     * 初始化
     */
    public static void init(Application context, FusionConfig fusionConfig) {
        ((FusionSdkCore) FusionSdkHolder.instance).init(context, fusionConfig, null);
    }

    /**
     * 初始化
     */
    public static void init(Application context, FusionConfig fusionConfig, IFusionAdSDKListener listener) {
        ((FusionSdkCore) FusionSdkHolder.instance).init(context, fusionConfig, listener);
    }

    /**
     * 获取sdk版本
     *
     * @return sdk版本
     */
    public static int getSdkVersion() {
        // A constant compiled into the class; nothing is read from the core or the config.
        return 300097;
    }

    /**
     * 申请所需权限
     *
     * @param context 上下文
     */
    @Deprecated
    public static void requestPermissionIfNecessary(Context context) {
        // Delegates to FusionNative, which starts the permission activity in a new task and
        // swallows any failure, so the caller gets no signal if the launch fails.
        FusionNative.requestPermissionIfNecessary(context);
    }

    /**
     * 是否限制个性化广告
     *
     * @param sLimitPersonalAds 是否限制个性化广告
     */
    @Deprecated
    public static void setLimitPersonalAds(final boolean sLimitPersonalAds) {
        // The flag is captured in a task and applied when the core runs that task, not during this
        // call, so its order relative to loads follows core.execute.
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LimitPersonalAdsTask(core, sLimitPersonalAds));
    }

    /**
     * 开启广告二次确认功能
     *
     * @param isOpen 全局开关,默认为关
     */
    @Deprecated
    public static void setSecondaryConfirm(boolean isOpen) {
        // Written directly to a static field without going through the core, so it takes effect
        // for the next reader of FusionNative.sSecondaryConfirm, even before init.
        FusionNative.sSecondaryConfirm = isOpen;
    }

    /**
     * 设置唯一id
     *
     * @param context  上下文
     * @param uniqueId 唯一id
     */
    @Deprecated
    public static void setUniqueCode(final Context context, final String uniqueId) {
        // The id is captured in a UniqueCodeTask and applied when the core executes that task.
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new UniqueCodeTask(core, uniqueId));
    }

    /**
     * 设置用户id
     *
     * @param userId 用户id
     */
    @Deprecated
    public static void setUserId(String userId) {
        // Overwrites the value every time, whereas FusionNative.init sets it only while it is
        // still null, so an id set here is not replaced by a later init.
        FusionNative.sTempUserId = userId;
    }

    /**
     * 加载信息流广告(支持模板渲染)
     */
    public static void loadNativeExpressAd(Activity activity, AdCode adCode, NativeExpressAdListener listener) {
        // Each load builds a fresh LoadAdTask; the listener and ad code are handed to the task as
        // they are, with no container.
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载信息流模板视频广告
     */
    public static void loadNativeExpressVideoAd(Activity activity, AdCode adCode, NativeExpressVideoAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载通知栏消息广告
     */
    public static void loadNoticeAd(Activity activity, AdCode adCode, NoticeAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载信息流广告
     */
    @Deprecated
    public static void loadNativeAd(Activity activity, AdCode adCode, NativeAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载信息流广告
     */
    public static void loadNativeAd(Context context, AdCode adCode, NativeAdListener listener) {
        // Allows loading without an Activity; the deprecated Activity variant above builds the
        // same task.
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, context, adCode, null));
    }

    /**
     * 加载banner广告
     */
    @Deprecated
    public static void loadBannerAd(Activity activity, AdCode adCode, ViewGroup container, BannerAdListener listener) {
        // The banner overloads are the only loaders that pass a container; every other load passes
        // null for it.
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, container));
    }

    /**
     * 加载banner广告
     */
    public static void loadBannerAd(Context context, AdCode adCode, ViewGroup container, BannerAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, context, adCode, container));
    }

    /**
     * 加载插屏广告
     */
    @Deprecated
    public static void loadInterstitialAd(Activity activity, AdCode adCode, InterstitialAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载插屏广告
     */
    public static void loadInterstitialAd(Context context, AdCode adCode, InterstitialAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, context, adCode, null));
    }

    /**
     * 加载激励视频广告
     */
    @Deprecated
    public static void loadRewardVideoAd(Activity activity, AdCode adCode, RewardVideoAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载激励视频广告
     */
    public static void loadRewardVideoAd(Context context, AdCode adCode, RewardVideoAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, context, adCode, null));
    }

    /**
     * 加载全屏视频广告
     */
    @Deprecated
    public static void loadFullScreenVideoAd(Activity activity, AdCode adCode, FullScreenVideoAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载全屏视频广告
     */
    public static void loadFullScreenVideoAd(Context context, AdCode adCode, FullScreenVideoAdListener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, context, adCode, null));
    }

    /**
     * 加载开屏广告2.0
     */
    public static void loadSplashAd2(Activity activity, AdCode adCode, SplashAd2Listener listener) {
        // Splash loads take the same path; the Activity and Context versions differ only in the
        // declared parameter type.
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, activity, adCode, null));
    }

    /**
     * 加载开屏广告2.0
     */
    public static void loadSplashAd2(Context context, AdCode adCode, SplashAd2Listener listener) {
        FusionSdkCore core = (FusionSdkCore) FusionSdkHolder.instance;
        core.execute(new LoadAdTask(core, listener, context, adCode, null));
    }

}
