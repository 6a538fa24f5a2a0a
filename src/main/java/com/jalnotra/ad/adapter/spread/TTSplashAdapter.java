/*
 * Loads and shows a CSJ splash ad through the openadsdk SDK. initAdapter stores the context and
 * density and a default pixel size, the full screen minus navigation and status bars. handleAd may
 * replace that size with a bundle dp size scaled by density, initializes the SDK if needed and
 * calls loadAd, which asks for the ad in dp for express views and in pixels for images. A
 * successful render stores the ad and signals ready and show, then showSpread attaches this
 * adapter as the ad's listener and adds its view. The clicked flag links click and later show
 * events.
 */
package com.jalnotra.ad.adapter.spread;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class TTSplashAdapter extends AdAdapter implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
    public Context context;
    public CSJSplashAd splashAd;
    public int[] adSize;
    /**
     * Set by onSplashAdClick and read by onSplashAdShow, where a show after a click on an ad of
     * interaction type 3 is reported as a close.
     */
    public boolean clicked = false;

    @Override
    public void initAdapter(Context context) {
        AdUtils.logInfo("AdTTAdSpreadAdapter initAdapter AdTTAdSpreadAdapter");
        this.context = context;
        density = AdUtils.getDensity(context);
        adSize = AdUtils.getWidthAndHeight(context, true);
        adSize[1] = adSize[1] - AdUtils.getDaoHangHeight(context) - AdUtils.getStatusBarHeight(context);
    }

    /**
     * Stays 0 until initAdapter runs, so initAdapter must come before handleAd for a bundle size
     * to scale; with density 0 every scaled value becomes 0.
     */
    public double density = 0;

    public final void loadAd(final String posId) {
        AdUtils.logInfo("AdTTAdSpreadAdapter loadAd, key2:" + posId);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        // The copy is converted in place to dp, leaving adSize in pixels for setImageAcceptedSize.
        // For example, {1080, 2200} px at density 3.0 gives about {360, 733} dp.
        int[] dpSize = adSize.clone();
        AdUtils.pxToDpSize(context, dpSize);
        ttAdNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(dpSize[0], dpSize[1])
                .setImageAcceptedSize(adSize[0], adSize[1])
                .build(), this, 5000);
    }


    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public void handleAd(Context context, final Bundle bundle) {
        AdUtils.logInfo("AdTTAdSpreadAdapter handleAd bundle" + bundle.toString());
        try {
            if (!AdUtils.checkClass("com.bytedance.sdk.openadsdk.CSJSplashAd")) {
                super.reportFailure("com.bytedance.sdk.openadsdk.CSJSplashAd not found");
                return;
            }
            int[] adSizeTemp = bundle.getIntArray("adSize");
            if (adSizeTemp != null) {
                int width = adSizeTemp[0];
                int height = adSizeTemp[1];
                // Both bundle values must be non-zero; {360, 640} at density 3.0 becomes {1080,
                // 1920} pixels.
                if (width * height != 0) {
                    adSize = adSizeTemp;
                    adSize[0] = (int) (width * density);
                    adSize[1] = (int) (height * density);
                }
            }

            AdUtils.setDebugKey(bundle);
            final String appId = bundle.getString("appId");
            final String posId = bundle.getString("posId");
            AdUtils.logInfo("handleAd AdTTAdSpreadAdapter");
            // When the SDK is not ready, loading waits for init success; an init failure reports
            // its code and message.
            if(!TTAdSdk.isSdkReady()) {
                getTTAdConfig(context, appId, new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        loadAd(posId);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        reportFailure("AdTTAdBannerAdapter init failed" + code + msg);
                    }
                });
            } else {
                loadAd(posId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            super.reportFailure("com.bytedance.sdk.openadsdk.csjSplashAd not found");
        }
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        AdUtils.logInfo("AdTTAdSpreadAdapter destroyAd");
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashLoadSuccess,TT msg= Image Loading");
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        super.reportFailure("AdTTAdSpreadAdapter TT msg="+error.getMsg());
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        // The ad must be kept here because showSpread reads its view and sets its listener.
        this.splashAd = ad;
        super.notifyReady();
        super.notifyShow();
    }

    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        super.reportFailure("AdTTAdSpreadAdapter TT msg="+error.getMsg());
    }


    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
        // After a click, a show from an ad whose interaction type is 3 ends the splash with
        // notifyClosed instead of counting as an exposure.
        if (clicked && ad.getInteractionType() == 3) {
            super.notifyClosed();
            return;
        }
        super.notifyExposed();
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdShow");
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
        clicked = true;
        super.onAdClick(null,null,888, 888);
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdClick");
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
        super.notifyClosed();
        AdUtils.logInfo("AdTTAdSpreadAdapter onSplashAdClose");
    }

    @Override
    public void showSpread(ViewGroup adContainer) {
        super.showSpread(adContainer);
        AdUtils.logInfo("AdTTAdSpreadAdapter showSpread");
        try {
            // The show, click and close callbacks are attached only now, so they reach this
            // adapter only after showSpread.
            splashAd.setSplashAdListener(this);
            adContainer.addView(splashAd.getSplashView());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
