/*
 * Loads an express-template banner through TTAdSdk, renders it into a fixed-size container and
 * reports the SDK's load, render, click, show and dislike events. handleAd makes sure the SDK is
 * ready, first setting it up with appId if needed, and then calls loadExpressAd. The SDK delivers
 * the ad list to onNativeExpressAdLoad, which registers this object as the ad's interaction
 * listener and starts the render. onRenderSuccess then adds the view to the container. initAdapter
 * must run first, because it stores the context and sets the size and density that later steps
 * read.
 */
package com.jalnotra.ad.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

import java.util.List;

public class TtBannerAdapter extends AdAdapter implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Kept from initAdapter for creating the ad loader and for the dislike dialog, which requires
     * an Activity.
     */
    public Context context;
    public RelativeLayout container;

    /**
     * Width and height are in dp; the container's pixel size is width times density.
     */
    public int bannerWidth;
    public int bannerHeight;
    public float density;


    @Override
    public void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdTTAdBannerAdapter");
        this.context = context;
        container = new RelativeLayout(context);
        density = (float) AdUtils.getDensity(context);
        bannerWidth = 320;
        bannerHeight = 50;
        // Converts dp to pixels; for example, at density 3 the 320 by 50 dp banner gives a
        // container of 960 by 150 pixels, and the int cast truncates any fraction.
        container.setLayoutParams(new RelativeLayout.LayoutParams((int) (bannerWidth * density), (int) (bannerHeight * density)));
    }

    @Override
    public View getAdView() {
        return container;
    }

    @Override
    public void handleAd(Context context, Bundle b) {

        try {
            if (AdUtils.checkClass("com.bytedance.sdk.openadsdk.TTNativeExpressAd")) {
                // Debug settings are applied from the Bundle before the SDK is set up.
                AdUtils.setDebugKey(b);
                String appId = b.getString("appId");
                String posId = b.getString("posId");
                // When the SDK is not ready, loading waits for setup to succeed; if setup fails, a
                // failure is reported and nothing is loaded.
                if (!TTAdSdk.isSdkReady()) {
                    getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                        @Override
                        public void success() {
                            loadExpressAd(posId);

                        }

                        @Override
                        public void fail(int i, String s) {
                            reportAdFailed("AdTTAdBannerAdapter init failed" + i + s);
                        }
                    });
                } else {
                    loadExpressAd(posId);
                }

            } else {
                reportAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
            }


        } catch (Throwable throwable) {
            throwable.printStackTrace();
            reportAdFailed("com.bytedance.sdk.openadsdk.TTNativeExpressAd not found");
        }
    }

    public final void loadExpressAd(String codeId) {
        TTAdManager adManager = TTAdSdk.getAdManager();
        // The loader is built from the context stored by initAdapter, not from the context passed
        // to handleAd.
        TTAdNative mTTAdNative = adManager.createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(bannerWidth, bannerHeight)  //期望模板广告view的size,单位dp
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, this);
    }

    @Override
    public void onAdClicked(View view, int i) {
        super.onAdClick(null, null, 888, 888);
    }

    @Override
    public void onAdShow(View view, int i) {
        super.reportAdShown(true);
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        super.reportAdError(s, true);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        try {
            // Uses the same pixel size as the container and centres the ad inside it, whatever
            // width and height the SDK passes in.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams((int) (bannerWidth * density), (int) (bannerHeight * density));
            rl.addRule(RelativeLayout.CENTER_IN_PARENT);
            container.addView(view, rl);
            super.reportAdRendered(true);
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onError(int i, String message) {
        // Load errors and render failures both go to reportAdError with the flag true.
        super.reportAdError("TT error code=" + i + ";msg=" + message, true);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        try {
            // An empty or null list reports failed and returns without reporting received.
            if (list == null || list.size() == 0) {
                reportAdFailed("AdTTAdBannerAdapter no ad returned");
                return;
            }
            TTNativeExpressAd ad = list.get(0);
            // The listener is set before render() so that the render success or failure callbacks
            // reach this object.
            ad.setExpressInteractionListener(this);
            ad.render();
            // A context that is not an Activity makes this cast throw; the exception is only
            // printed by the catch below.
            ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    AdUtils.logInfo("onSelected");
                    // Only when the third argument is true is the ad reported closed and its view
                    // removed from the container.
                    if (b) {
                        try {
                            TtBannerAdapter.super.reportAdClosed();
                            container.removeView(ad.getExpressAdView());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onCancel() {
                    AdUtils.logInfo("onCancel");
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
        // Received is reported after the render has been requested, so it can come before or after
        // the render callbacks.
        super.reportAdReceived(true);
    }


}
