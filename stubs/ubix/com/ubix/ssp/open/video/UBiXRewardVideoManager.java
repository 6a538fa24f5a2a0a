// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: a reward video; loadAd answers 'no fill' on onError.
package com.ubix.ssp.open.video;

import android.app.Activity;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.UBiXBaseManager;

public class UBiXRewardVideoManager extends UBiXBaseManager {
    private UBiXRewardVideoAdListener listener;

    public void loadRewardVideoAd(Activity activity, String slotId, UBiXRewardVideoExtra extra, UBiXRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onError(AdError.noFill()); });
    }

    public void showRewardVideo(Activity activity) { }
}
