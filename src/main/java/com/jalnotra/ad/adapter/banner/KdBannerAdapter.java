/*
 * Loads a banner through the BannerAdLoader SDK into a RelativeLayout that the adapter owns, and
 * reports the SDK's callbacks as AdAdapter events. initAdapter creates the container and sets up
 * the SDK with a default config. handleAd then gives the loader both the container and this object
 * as its listener. initAdapter must therefore run first, or the loader gets a null container.
 * Received, rendered and shown are all reported together when the SDK says the ad was shown.
 */
package com.jalnotra.ad.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.banner.BannerADListener;
import com.dydroid.ads.c.banner.BannerAdLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class KdBannerAdapter extends AdAdapter implements BannerADListener {

    public BannerAdLoader bannerLoader;

    public RelativeLayout container;

    @Override
    public void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdKDBannerAdapter");
        container = new RelativeLayout(context);
        AdClientConfig config = new AdClientConfig.Builder().build();
        // The SDK is set up here with default settings, once for each initAdapter call and before
        // any load.
        ADLoader.init(context, config);

    }

    @Override
    public View getAdView() {
        return container;
    }

    @Override
    public void handleAd(Context context, Bundle b) {

        try {

            // Loading goes ahead only if the SDK's listener class is on the classpath; otherwise a
            // failure is reported at once.
            if (AdUtils.checkClass("com.dydroid.ads.c.banner.BannerADListener")) {
                b.getString("appId");
                String posId = b.getString("posId");
                // The context must be an Activity. A failed cast is caught below and reported as a failure.
                bannerLoader = new BannerAdLoader((Activity) context, posId, container, 0, this);
                bannerLoader.load();
            } else {
                reportAdFailed("com.dydroid.ads.c.banner.BannerADListener not found");
            }

        } catch (Exception e) {

            // Exceptions are logged and reported as a failure. Errors are not caught.
            e.printStackTrace();
            reportAdFailed("KD banner load failed: " + e);
        }

    }

    /**
     * Left empty because shown is reported from onAdShow.
     */
    public void onAdExposure() {


    }

    public void onAdDismissed() {
        super.reportAdClosed();
    }

    public void onAdShow() {
        // The received, rendered and shown reports are all sent from this one callback, in that
        // order.
        try {
            reportAdReceived(true);
            reportAdRendered(true);
            reportAdShown(true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onAdClicked() {

        try {
            // Passes fixed values because the SDK callback supplies no click coordinates.
            onAdClick(null, null, 888, 888);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    public void onADError(ADError adError) {
        try {
            AdUtils.logInfo(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                    adError.getErrorMessage()));
            // Each error is logged and reported with the flag true.
            reportAdError(String.format("KD error, eCode=%d, errorMsg=%s", adError.getErrorCode(),
                    adError.getErrorMessage()),true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }


}
