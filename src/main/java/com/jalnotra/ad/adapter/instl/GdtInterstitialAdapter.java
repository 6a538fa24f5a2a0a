/*
 * Loads an interstitial through the GDT SDK and relays its listener callbacks to the inherited
 * AdAdapter notify methods. handleAd checks that the SDK class exists, initializes and starts the
 * SDK with the bundle's appId, and sets a privacy feature map. It then creates the ad for the
 * bundle's posId, with this object as listener, and loads it. onADReceive, which onVideoCached
 * also reaches, sets ready and reports receipt and readiness. showInstl shows only while ready is
 * true and clears it, so each ready state allows one show.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class GdtInterstitialAdapter extends AdAdapter implements UnifiedInterstitialADListener {
    /**
     * ready is set by the first receive and cleared by showInstl. The two awaiting flags are never
     * reset in this class, so receipt and no-ad are each reported at most once per adapter
     * instance.
     */
    public boolean ready = false, clicked = false, enabled = true, awaitingFirstReceive = true, awaitingFirstNoAd = true;
    public UnifiedInterstitialAD interstitialAD;

    @Override
    public void initAdapter(Context context) {
        AdUtils.logInfo("initAdapter AdGDTInstl2Adapter");
    }

    @Override
    public View getAdView() {
        return null;
    }


    @Override
    public boolean showInstl(Activity activity) {
        try {
            if (ready) {
                // Cleared before show, so a later call returns false even if show throws.
                ready = false;
                interstitialAD.show();
                notifyAdShown();
                return true;
            }
            return false;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public void handleAd(Context mCtx, Bundle bundle) {
        try {
            if (!AdUtils.checkClass("com.qq.e.ads.interstitial2.UnifiedInterstitialAD")) {
                notifyAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
                return;
            }

            String appID = bundle.getString("appId");
            String posID = bundle.getString("posId");

            // Both start callbacks are empty, so loading below does not wait for the start to
            // finish or succeed.
            GDTAdSdk.initWithoutStart(mCtx, appID);

            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartSuccess() {
                    //do nothing
                }

                @Override
                public void onStartFailed(Exception e) {
                    //do nothing
                }
            });

            // device_id is set to false in the feature map before the ad object is created.
            Map<String, Boolean> features = new HashMap<String, Boolean>();
            features.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(features);

            // The cast requires mCtx to be an Activity. Any Throwable in this block, including a
            // ClassCastException, is reported with the same class-not-found message.
            interstitialAD = new UnifiedInterstitialAD((Activity) mCtx, posID, this);
            interstitialAD.loadAD();
        } catch (Throwable e) {
            notifyAdFailed("com.qq.e.ads.interstitial2.UnifiedInterstitialAD not found");
            e.printStackTrace();
        }
    }

    @Override
    public void onADClicked() {
        try {
            // Forwards the click with null views and fixed coordinates, then closes the
            // interstitial right after the click.
            onAdClick(null, null, 888, 888);
            interstitialAD.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADClosed() {
        try {
            notifyAdClosed();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onADExposure() {
    }

    @Override
    public void onADLeftApplication() {
        // nothing
    }

    @Override
    public void onADOpened() {
        // nothing
    }

    @Override
    public void onADReceive() {
        try {
            // A video ad can arrive here twice, once from the SDK and once through onVideoCached.
            // The flag makes the repeat a no-op.
            if (awaitingFirstReceive) {
                ready = true;
                notifyAdReceived();
                notifyAdReady();
                awaitingFirstReceive = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNoAD(AdError eCode) {
        try {
            if (awaitingFirstNoAd) {
                // A null eCode throws here and is only printed, so no failure is reported.
                AdUtils.logInfo(String.format("gdt onNoAD, eCode=%d, errorMsg=%s",
                        eCode.getErrorCode(), eCode.getErrorMsg()));
                notifyAdFailed(String.format("gdt onNoAD, eCode=%d, errorMsg=%s",
                        eCode.getErrorCode(), eCode.getErrorMsg()));
                awaitingFirstNoAd = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRenderFail() {

    }

    @Override
    public void onRenderSuccess() {

    }

    @Override
    public void onVideoCached() {
        // Routes to the shared receive path; the once-only flag absorbs any duplicate.
        onADReceive();
    }

    /**
     * Unlike showInstl, this ignores and does not clear ready. Calling it before handleAd throws
     * on the null ad, and the exception is only printed.
     */
    public void show() {
        try {
            interstitialAD.show();
            notifyAdShown();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


}
