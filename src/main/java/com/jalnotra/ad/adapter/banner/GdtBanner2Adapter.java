/*
 * Loads a banner through the SDK's UnifiedBannerView and turns the SDK's listener callbacks into
 * the AdAdapter report calls. handleAd starts the SDK, sets the privacy option and creates and
 * loads the view, with this object as its listener. The SDK may then call back once or many times.
 * The adIndex and firstReceive fields carry state across those calls, so that the first received
 * banner can be told apart from later ones. getAdView returns null until handleAd has created the
 * view.
 */
package com.jalnotra.ad.adapter.banner;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtBanner2Adapter extends AdAdapter implements UnifiedBannerADListener {

    public UnifiedBannerView bannerView;
    /**
     * Starts at -1 so the first onADReceive makes it 0, the second 1, and so on.
     */
    public int adIndex = -1;
    /**
     * True only until the first onADReceive finishes.
     */
    public boolean firstReceive = true;
    /**
     * Passed as reportAdError's second argument; it is set back to true after each use, so it is
     * never false.
     */
    public boolean noAdFlag = true;

    @Override
    public void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdGDTBanner2Adapter");
    }

    @Override
    public View getAdView() {
        return bannerView;
    }

    @Override
    public String getAgDataSrc() {
        // Appends "-2" to the parent's value; for example, a parent source of "x" gives "x-2".
        return super.getAgDataSrc() + "-2";
    }

    @Override
    public int getSufId() {
        // Reports how many banners have been received, counting from 0; it is -1 before any have
        // been received.
        return adIndex;
    }


    @Override
    public void handleAd(Context context, Bundle b) {
        try {
            // The class check lets the adapter report a failure, rather than crash, when the SDK
            // is not on the classpath.
            if (AdUtils.checkClass("com.qq.e.ads.banner2.UnifiedBannerView")) {
                String appId = b.getString("appId");
                String posId = b.getString("posId");
                // When appId or posId is empty, nothing is loaded and no failure is reported.
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId)) {
                    GDTAdSdk.initWithoutStart(context, appId);
                    // The start result is ignored, and loading goes ahead straight away without
                    // waiting for either callback.
                    GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                        @Override
                        public void onStartSuccess() {
                        }

                        @Override
                        public void onStartFailed(Exception e) {
                        }
                    });
                    Map<String, Boolean> map = new HashMap<>();
                    map.put("device_id", false);
                    // The privacy setting is applied before the view is created, so that it covers
                    // this load.
                    GlobalSetting.setAgreeReadPrivacyInfo(map);
                    // A context that is not an Activity throws a ClassCastException here, and the
                    // catch below reports it as a failure.
                    bannerView = new UnifiedBannerView((Activity) context, posId, this);
                    bannerView.setRefresh(0);
                    bannerView.loadAD();
                }
            } else {
                reportAdFailed("com.qq.e.ads.banner2.UnifiedBannerView not found");
            }

        } catch (Throwable throwable) {
            reportAdFailed("com.qq.e.ads.banner2.UnifiedBannerView not found");
            throwable.printStackTrace();

        }

    }

    @Override
    public void onADClicked() {

        try {
            // Passes fixed values because the SDK callback supplies no click coordinates.
            onAdClick(null, null, 888, 888);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onADClosed() {
        super.reportAdClosed();
    }

    @Override
    public void onNoAD(AdError adError) {
        try {
            AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()));
            reportAdError(String.format("gdt onNoAD, eCode=%d, errorMsg=%s", adError.getErrorCode(), adError.getErrorMsg()), noAdFlag);
            noAdFlag = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    @Override
    public void onADReceive() {
        try {
            adIndex += 1;
            // The received and rendered reports pass true only for the first banner, while shown
            // always passes true; firstReceive is cleared only after all three calls.
            reportAdReceived(firstReceive);
            reportAdRendered(firstReceive);
            reportAdShown(true);
            firstReceive = false;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onADExposure() {


    }


}
