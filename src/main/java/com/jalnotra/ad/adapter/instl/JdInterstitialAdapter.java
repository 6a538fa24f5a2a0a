/*
 * Loads a JD interstitial sized to the usable screen area and forwards its load, render, exposure,
 * click and close callbacks to inherited AdAdapter state methods. initAdapter must run before
 * handleAd, because it fills size, which handleAd converts for the slot. handleAd stores posId,
 * builds the slot, creates interstitial and loads it with an anonymous listener that calls the
 * package-private handle methods. showInstl then calls showAd on that instance without checking
 * that loading succeeded.
 */
package com.jalnotra.ad.adapter.instl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.interstitial.JADInterstitial;
import com.jd.ad.sdk.interstitial.JADInterstitialListener;
import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.utils.AdUtils;

public class JdInterstitialAdapter extends AdAdapter {
    public JADInterstitial interstitial;
    public String posId;
    /**
     * Holds width and height in pixels, filled by initAdapter. It stays null if initAdapter has
     * not run or threw, and handleAd then fails with a NullPointerException that its catch
     * reports.
     */
    public int[] size;

    void handleClose() {
        notifyAdClosed();
    }

    void handleLoadFailure(String msg) {
        notifyAdFailed(msg);
    }

    void handleLoadSuccess(boolean b) {
        setAdLoaded(b);
    }

    void handleRenderSuccess(boolean b) {
        setAdRendered(b);
    }

    void handleExposure(boolean b) {
        setAdExposed(b);
    }

    @Override
    public void initAdapter(Context context) {
        try {
            size = AdUtils.getWidthAndHeight(context, true);
            // Subtracts the navigation bar and status bar from the height. For example, 1920 minus
            // 126 minus 72 leaves 1722 pixels.
            size[1] = size[1] - AdUtils.getDaoHangHeight(context) - AdUtils.getStatusBarHeight(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public View getAdView() {
        return null;
    }


    @Override
    public boolean showInstl(Activity activity) {
        try {
            // If handleAd never created interstitial, the NullPointerException is caught and false
            // is returned.
            interstitial.showAd(activity);
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void handleAd(Context mCtx, Bundle bundle) {

        try {
            if (!AdUtils.checkClass("com.jd.ad.sdk.interstitial.JADInterstitial")) {
                notifyAdFailed("com.jd.ad.sdk.interstitial.JADInterstitial not found");
                return;
            }
            String appId = bundle.getString("appId");
            posId = bundle.getString("posId");
            getJDAdConfig(mCtx, appId);
            // Both dimensions go through px2dip before being used as the slot size.
            int width = AdUtils.px2dip(size[0], mCtx);
            int height = AdUtils.px2dip(size[1], mCtx);
            JADSlot slot = new JADSlot.Builder().setSlotID(posId).setSize(width, height).build();
            interstitial = new JADInterstitial(mCtx, slot);
            interstitial.loadAd(new JADInterstitialListener() {
                @Override
                public void onLoadSuccess() {
                    handleLoadSuccess(true);
                }

                @Override
                public void onLoadFailure(int errCode, String errMsg) {
                    handleLoadFailure(String.format("onLoadFailure, code=%d, errorMsg=%s", errCode, errMsg));
                }

                @Override
                public void onClick() {
                    // Forwards the click with null views and the same fixed coordinates as the
                    // other adapters.
                    onAdClick(null, null, 888, 888);
                }

                @Override
                public void onClose() {
                    handleClose();
                }

                @Override
                public void onRenderSuccess(View adView) {
                    handleRenderSuccess(true);
                }

                @Override
                public void onRenderFailure(int errCode, String errMsg) {
                    // Render failures are only logged. No failure notice reaches the adapter, so
                    // loaded state set by onLoadSuccess stays as it was.
                    AdUtils.logInfo("onRenderFailure code " + errCode + " message " + errMsg);
                }

                @Override
                public void onExposure() {
                    handleExposure(true);
                }
            });


        } catch (Exception e) {
            // Errors after the class check are printed and reported through notifyAdFailed.
            e.printStackTrace();
            notifyAdFailed("handleAd exception: " + e);
        }
    }
}
