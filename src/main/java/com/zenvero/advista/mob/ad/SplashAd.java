/*
 * A splash-scene TemplateAd that builds a SplashAdView and decides what a click-redirect does to
 * the countdown. updateCountDownBehavior reads the redirect behavior from the ad material and then
 * either closes the ad or sets isLoading. pauseAd and resumeAd read that flag: when it is true
 * they only pause or resume the view and skip the base class handling.
 */
package com.zenvero.advista.mob.ad;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.util.ActivityUtils;
import cn.evvitra.ad.inland.util.AdDataUtil;
import cn.evvitra.ad.inland.util.AdMaterial;

import com.zenvero.advista.entity.AdsTemplate;
import com.zenvero.advista.entity.BidRequestEntity;
import com.zenvero.advista.log.AdDebugLog;
import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.ad.listener.AdListener;
import com.zenvero.advista.mob.view.SplashAdView;
import com.zenvero.advista.sdk.AdLoadParams;
import com.zenvero.advista.util.DeviceUtils;

/**
 * 开屏广告
 */
public class SplashAd extends TemplateAd {

    private static final String TAG = "SplashAd";

    public SplashAd(Context context,
                    String posId,
                    AdLoadParams params,
                    AdListener listener) {
        super(context, posId, BidRequestEntity.SpaceScene.splash, params, listener);
        // A non-positive loadTimeOut falls back to 5000. The value is stored as a string config.
        if (params.loadTimeOut > 0) {
            DeviceUtils.putConfig("splashLoadTimeout", params.loadTimeOut + "");
        } else {
            DeviceUtils.putConfig("splashLoadTimeout", "5000");
        }
    }

    @Override
    public final void pauseAd() {
        // isLoading is written from the redirect behavior in updateCountDownBehavior. A null
        // adView makes this branch a no-op.
        if (isLoading) {
            // 倒计时继续时只暂停广告视图
            if (adView != null) {
                adView.pause();
            }
            return;
        }
        super.pauseAd();
    }

    @Override
    public final void resumeAd() {
        // Mirrors pauseAd, so a pause and its resume take the same branch as long as isLoading has
        // not changed between them.
        if (isLoading) {
            // 倒计时继续时只恢复广告视图
            if (adView != null) {
                adView.resume();
            }
            return;
        }
        super.resumeAd();
    }

    @Override
    public final void buildAdView(TemplateAd ad) {
        try {
            // Nothing is built until the response, load params and data model are all set.
            if (bidResponse == null || loadParams == null || adDataModel == null) {
                return;
            }
            AdDebugLog.log("splashAd renderView");
            // Prefers currentActivity and falls back to activityRef. A missing or dead activity
            // leaves adView unchanged.
            Activity activity = currentActivity;
            if (activity == null && activityRef != null) {
                activity = activityRef.get();
            }
            if (activity == null) {
                AdDebugLog.log("ADVISTA", "splashAd renderView error: activity is null");
                return;
            }
            if (!ActivityUtils.isAlive(activity)) {
                AdDebugLog.log("ADVISTA", "splashAd renderView error: activity is not alive");
                return;
            }
            adView = new SplashAdView(
                    activity,
                    loadParams,
                    bidResponse,
                    adDataModel,
                    ad);
        } catch (Throwable t) {
            Logger2.error(TAG, t);
        }
    }

    @Override
    public final void updateCountDownBehavior() {
        // The base handling runs first; the splash choice below may then close the ad or override
        // isLoading.
        super.updateCountDownBehavior();
        if (bidResponse == null) {
            return;
        }
        // Behavior stays 0 without material, becomes PAUSE_COUNT_DOWN when material exists, and
        // takes redirectBehavior when the material has an extra. An exception resets it to 0.
        int behavior = 0;
        try {
            if (bidResponse.material != null) {
                behavior = AdsTemplate.SplashBehavior.PAUSE_COUNT_DOWN.getValue();
                AdMaterial.AdExtra extra = AdDataUtil.getAdExtra(bidResponse.material);
                if (extra != null) {
                    behavior = extra.redirectBehavior;
                }
            }
        } catch (Throwable t) {
            Logger2.error("AdDataUtil.getSplashScreenRedirectBehavior", t);
            behavior = 0;
        }
        // A value that matches none of the three cases leaves isLoading as it was.
        if (behavior == AdsTemplate.SplashBehavior.CLOSE_NONE.getValue()) {
            // 点击跳转时关闭广告
            closeAd();
        } else if (behavior == AdsTemplate.SplashBehavior.PAUSE_COUNT_DOWN.getValue()) {
            // 点击跳转时，暂停倒计时（默认）
            isLoading = false;
        } else if (behavior == AdsTemplate.SplashBehavior.COUNT_DOWN_CONTINUE.getValue()) {
            // 点击跳转时，倒计时继续
            isLoading = true;
        }
    }
}
