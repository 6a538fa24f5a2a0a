/*
 * Loads a banner through the JADBanner SDK into a fixed-size RelativeLayout and reports its load,
 * render, click, close and exposure events. initAdapter must run before handleAd, because the
 * render callback adds the SDK's view to the container that initAdapter creates. The request size
 * is the same 640 by 100 pixel box as the container, converted to dip. A load counts as received
 * and rendered only when the SDK reports a successful render; it counts as shown on exposure.
 */
package com.jalnotra.ad.adapter.banner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jd.ad.sdk.banner.JADBanner;
import com.jd.ad.sdk.banner.JADBannerListener;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class JdBannerAdapter extends AdAdapter {


    public String posId;
    public JADBanner jadBanner;

    /**
     * Stays null if creating it in initAdapter throws, and getAdView then returns null.
     */
    public RelativeLayout container;


    @Override
    public void initAdapter(Context context) {

        try {
            container = new RelativeLayout(context);
            // The layout parameters are raw pixels (640 by 100) and are not scaled by screen
            // density.
            RelativeLayout.LayoutParams la = new RelativeLayout.LayoutParams(640, 100);
            container.setLayoutParams(la);
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    @Override
    public View getAdView() {
        return container;
    }

    @Override
    public void handleAd(Context context, Bundle b) {
        try {
            if (AdUtils.checkClass("com.jd.ad.sdk.banner.JADBanner")) {
                String appId = b.getString("appId");
                posId = b.getString("posId");
                // The SDK config is set up with appId before the slot and banner are created.
                getJDAdConfig(context, appId);
                // Converts the container's pixel size to dip for the slot, so the ad is requested
                // to match the container; for example, at density 2 the 640 by 100 pixels become
                // 320 by 50 dip.
                JADSlot slot = new JADSlot.Builder().setSlotID(posId).setSize(AdUtils.px2dip(640, context), AdUtils.px2dip(100, context)).setCloseButtonHidden(false).build();
                jadBanner = new JADBanner(context, slot);
                jadBanner.loadAd(new JADBannerListener() {
                    public void onLoadFailure(int code, String message) {
                        // Load failures are reported here. A render failure is reported below,
                        // so the caller learns of a failure in that case too.
                        reportAdFailed(String.format("onAdLoadFailed, eCode=%d, errorMsg=%s", code, message));
                    }

                    // Left empty because success is reported only once the view has rendered.
                    public void onLoadSuccess() {

                    }

                    public void onRenderSuccess(View view) {
                        // The rendered view goes into the container that getAdView returns.
                        container.addView(view);
                        reportAdReceived(true);
                        reportAdRendered(true);
                    }

                    public void onRenderFailure(int resultCode, String msg) {
                        AdUtils.logInfo(String.format("onRenderFailure, Code=%d, errorMsg=%s", resultCode, msg));
                        reportAdFailed(String.format("onRenderFailure, Code=%d, errorMsg=%s", resultCode, msg));
                    }

                    public void onClick() {
                        try {
                            // Passes fixed values because the SDK callback supplies no click
                            // coordinates.
                            onAdClick(null, null, 888, 888);
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }

                    public void onClose() {
                        reportAdClosed();
                    }

                    public void onExposure() {
                        // Shown is reported on exposure, apart from the received and rendered
                        // reports.
                        reportAdShown(true);
                    }
                });
            } else {
                reportAdFailed("com.jd.ad.sdk.banner.JADBanner not found");
            }

        } catch (Exception e) {

            // Exceptions are logged and reported as a failure. Errors such as
            // NoClassDefFoundError are not caught here.
            e.printStackTrace();
            reportAdFailed("JD banner load failed: " + e);
        }
    }
}
