// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: a banner ad; loadAd answers 'no fill' on onAdLoadFailed.
package com.ubix.ssp.open.banner;

import android.app.Activity;
import android.view.View;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXBaseManager;

public class UBiXBannerManager extends UBiXBaseManager {
    private UBiXBannerAdListener listener;

    public void loadBannerAd(Activity activity, String slotId, AdSize size, UBiXBannerAdListener listener) { this.listener = listener; }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onAdLoadFailed(AdError.noFill()); });
    }

    public View getBannerView() { return null; }
}
