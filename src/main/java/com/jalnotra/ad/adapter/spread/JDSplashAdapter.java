/*
 * Loads and shows a splash ad through the JADSplash SDK. initAdapter computes a default pixel
 * size, the full screen minus navigation and status bars, and records the density. handleAd may
 * replace that size with a dp size from the bundle scaled by density, converts the result to dp,
 * initializes the SDK and loads. Load, render, exposure, click and close events are forwarded to
 * the base adapter, and showSpread adds the rendered view to the container.
 */
package com.jalnotra.ad.adapter.spread;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.splash.JADSplash;
import com.jd.ad.sdk.splash.JADSplashListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class JDSplashAdapter extends AdAdapter {
    /**
     * Filled in onRenderSuccess; showSpread adds it, so it stays null until rendering succeeds.
     */
    public View splashView = null;
    /**
     * Width and height in pixels, index 0 and 1.
     */
    public int[] adSize;
    public double density;
    public Context context;
    public String posId;
    public int widthDp;
    public int heightDp;
    public JADSplash splashAd;

    @Override
    public void initAdapter(Context context) {
        try {
            AdUtils.logInfo("initAdapter: JD");
            adSize = AdUtils.getWidthAndHeight(context, true);
            // For example, a 2400 px screen with a 120 px navigation bar and an 80 px status bar
            // leaves 2200 px.
            adSize[1] = adSize[1] - AdUtils.getDaoHangHeight(context) - AdUtils.getStatusBarHeight(context);
            density = AdUtils.getDensity(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void handleAd(Context context, Bundle bundle) {
        try {
            AdUtils.logInfo("handleAd: JD");
            if (!AdUtils.checkClass("com.jd.ad.sdk.splash.JADSplash")) {
                reportFailure("com.jd.ad.sdk.splash.JADSplash not found");
                return;
            }
            int[] adSizeTemp = bundle.getIntArray("adSize");
            if (adSizeTemp != null) {
                int width = adSizeTemp[0];
                int height = adSizeTemp[1];
                // The override applies only when neither value is zero. For example, {360, 640} at
                // density 3.0 becomes {1080, 1920} pixels.
                if (width * height != 0) {
                    adSize = adSizeTemp;
                    adSize[0] = (int) (width * density);
                    adSize[1] = (int) (height * density);
                }
            }
            this.context = context;

            // The pixel size is turned back into dp because the slot takes its size in dp; 1080 px
            // at density 3.0 gives 360.
            widthDp = AdUtils.px2dip(adSize[0], context);
            heightDp = AdUtils.px2dip(adSize[1], context);
            String appId = bundle.getString("appId");
            posId = bundle.getString("posId");
            // SDK configuration is done with the appId before the slot is loaded.
            getJDAdConfig(context, appId);
            loadSplashAd();
        } catch (Exception e) {
            e.printStackTrace();
            reportFailure("JD splash load failed: " + e);
        }
    }

    public final void loadSplashAd() {
        AdUtils.logInfo("widthDp " + widthDp + " heightDp " + heightDp);
        AdUtils.logInfo("SLOT_ID: " + posId);

        JADSlot slot = new JADSlot.Builder()
                .setSlotID(posId)
                .setSize(widthDp, heightDp)
                // 开屏容忍超时时间
                .setTolerateTime(3.5f)
                // 开屏广告自定义跳过时间，
                .setSkipTime(5)
                .build();

        splashAd = new JADSplash(context, slot);
        splashAd.loadAd(new JADSplashListener() {
            // 加载回调
            @Override
            public void onLoadSuccess() {
                AdUtils.logInfo("【load】广告加载成功");
            }

            // 广告曝光
            @Override
            public void onExposure() {
                AdUtils.logInfo("【load】广告被曝光");
                markExposed(true);
            }

            // 广告被关闭
            @Override
            public void onClose() {
                AdUtils.logInfo("【load】广告被关闭");
                notifyClosed();
            }

            // 广告被点击
            @Override
            public void onClick() {
                AdUtils.logInfo("【load】广告被点击");
                onAdClick(null,null,888, 888);
            }

            // 加载失败
            @Override
            public void onLoadFailure(int code, String message) {
                reportFailure("【load】广告加载失败 code: " + code + " message: " + message);
            }

            // 渲染成功
            @Override
            public void onRenderSuccess(View view) {
                AdUtils.logInfo("【load】广告渲染成功");
                // The view is stored before markRendered so that showSpread, triggered after
                // rendering, finds it.
                splashView = view;
                markRendered(true);
            }

            // 渲染失败
            @Override
            public void onRenderFailure(int code, String message) {
                AdUtils.logInfo("JD_onRenderFailure code: " + code + " message: " + message);
                reportFailure(message);
            }
        });

    }

    @Override
    public void showSpread(ViewGroup adContainer) {
        super.showSpread(adContainer);
        try {
            // The splash view fills the container; an exception while adding it is only printed.
            adContainer.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
