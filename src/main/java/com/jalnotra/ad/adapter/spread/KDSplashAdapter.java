/*
 * Loads and shows a splash ad through the dydroid ADLoader SDK. initAdapter initializes the SDK
 * with a default client config. handleAd builds a SplashAdLoader for the given position with this
 * adapter as listener and loads it, and showSpread lets the loader draw into the container.
 * Loaded, exposure, click, dismiss and error events map onto the base adapter's notifications.
 */
package com.jalnotra.ad.adapter.spread;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dydroid.ads.c.ADError;
import com.dydroid.ads.c.ADLoader;
import com.dydroid.ads.c.AdClientConfig;
import com.dydroid.ads.c.splash.SplashADListener;
import com.dydroid.ads.c.splash.SplashAdLoader;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class KDSplashAdapter extends AdAdapter implements SplashADListener {

    /**
     * Created in handleAd; showSpread uses it, so handleAd must run first.
     */
    public SplashAdLoader splashLoader;

    @Override
    public void initAdapter(Context context) {
        try{
            AdUtils.logInfo("initAdapter AdKDSpreadAdapter");
            AdClientConfig build = new AdClientConfig.Builder().build();
            ADLoader.init(context, build);
        }catch (Throwable e){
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
            if(!AdUtils.checkClass("com.dydroid.ads.c.splash.SplashADListener")){
                reportFailure("com.dydroid.ads.c.splash.SplashADListener not found");
                return;
            }
            bundle.getString("appId");
            String posId = bundle.getString("posId");
            // The context is cast to Activity, so a non-Activity context ends in the catch and a
            // reported failure.
            splashLoader = new SplashAdLoader((Activity) context, posId, 6000, null, null, null, this, true, false);
            splashLoader.load();
        } catch (Throwable e) {
            e.printStackTrace();
            reportFailure("KD splash load failed: " + e);
        }
    }

    @Override
    public void showSpread(ViewGroup adContainer) {
        super.showSpread(adContainer);
        splashLoader.show(adContainer);
    }

    @Override
    public void onADLoaded() {
        // Ready is signalled before show, so a loaded ad is displayed right away.
        super.notifyReady();
        super.notifyShow();
    }

    @Override
    public void onADExposure() {
        AdUtils.logInfo("onADExposure");
        super.notifyExposed();
    }

    @Override
    public void onADClicked() {
        super.onAdClick(null,null,888, 888);
    }

    @Override
    public void onADDismissed() {
        super.notifyClosed();
    }

    @Override
    public void onADError(ADError ADError) {
        // For example, error code 5 with message "x" gives "KD error, eCode=5, errorMsg=x", both
        // logged and reported.
        AdUtils.logInfo(String.format("KD error, eCode=%d, errorMsg=%s", ADError.getErrorCode(), ADError.getErrorMessage()));
        super.reportFailure(String.format("KD error, eCode=%d, errorMsg=%s", ADError.getErrorCode(), ADError.getErrorMessage()));
    }

    @Override
    public void onADShow() {

    }

    @Override
    public void onADSkip() {
        AdUtils.logInfo("onADSkip");
    }
}
