/*
 * Loads a KD interstitial with the dydroid loader and maps its listener callbacks onto the
 * inherited AdAdapter notifications. initAdapter initializes ADLoader with a config from an empty
 * builder. handleAd then checks for the listener class, builds a video config, creates adLoader
 * for the bundle's posId with this object as listener, and starts loading. Receipt and readiness
 * are reported from onAdShow and the shown notice from onAdExposure, while onAdLoaded does
 * nothing. Load errors go to notifyAdFailed.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.VideoConfig;
import com.dydroid.ads.c.interstitial.InterstitialADListener;
import com.dydroid.ads.c.interstitial.InterstitialAdLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class KdInterstitialAdapter extends AdAdapter implements InterstitialADListener {


    public InterstitialAdLoader adLoader;

    @Override
    public void initAdapter(Context ctx) {
        AdUtils.logInfo("initAdapter AdKDInstlAdapter");
        ADLoader.init(ctx, new AdClientConfig.Builder().build());
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public boolean showInstl(Activity activity) {
        try {
            // No readiness check. If adLoader is still null, the exception is caught and false is
            // returned.
            adLoader.show(activity);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void handleAd(Context mCtx, Bundle bundle) {
        try {

            if (!AdUtils.checkClass("com.dydroid.ads.c.interstitial.InterstitialADListener")) {
                notifyAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
                return;
            }
            bundle.getString("appId");
            String posID = bundle.getString("posId");
            // Autoplay is not muted, so video ads play with sound.
            VideoConfig videoConfig = new VideoConfig.Builder()
                    .setVideoPlayPolicy(1)
                    .setAutoPlayPolicy(1)
                    .setAutoPlayMuted(false)
                    .build();

            // The cast requires mCtx to be an Activity. Any Throwable here is reported with the
            // class-not-found message.
            adLoader = new InterstitialAdLoader((Activity) mCtx, posID, videoConfig, this);
            adLoader.load();

        } catch (Throwable e) {
            notifyAdFailed("com.dydroid.ads.c.interstitial.InterstitialADListener not found");
            e.printStackTrace();
        }
    }

    /**
     * 广告加载错误回调
     *
     * @param error 错误原因
     */
    @Override
    public void onADError(ADError error) {
        // The same code and message are logged and then passed as the failure text.
        AdUtils.logInfo(String.format("kd onNoAD, eCode=%d, errorMsg=%s",
                error.getErrorCode(), error.getErrorMessage()));
        notifyAdFailed(String.format("kd  onNoAD, eCode=%d, errorMsg=%s",
                error.getErrorCode(), error.getErrorMessage()));
    }

    /**
     * 广告加载成功
     */
    @Override
    public void onAdLoaded() {

    }

    /**
     * 广告展示成功
     */
    @Override
    public void onAdShow() {
        // Receipt and readiness are signalled only when the SDK reports the ad as shown, not when
        // loading completes.
        notifyAdReceived();
        notifyAdReady();
    }

    /**
     * 广告曝光成功
     */
    @Override
    public void onAdExposure() {
        notifyAdShown();
    }

    /**
     * 广告点击
     */
    @Override
    public void onAdClicked() {
        try {
            // Forwards the click with fixed arguments. Unlike the GDT adapter, it does not close
            // the ad.
            onAdClick(null, null, 888, 888);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告关闭
     */
    @Override
    public void onAdDismissed() {
        try {
            // The catch keeps an exception from the close notification inside this callback.
            notifyAdClosed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告播放完毕
     */
    @Override
    public void onAdVideoComplete() {

    }

    /**
     * 广告开始播放
     */
    @Override
    public void onAdVideoPlay() {

    }

}
