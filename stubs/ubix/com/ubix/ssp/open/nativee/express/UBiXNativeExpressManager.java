// Stand-in for the UBiX (TianXuan) ad SDK, which can't be had: the template ad loader; loadAd answers 'no fill' on onAdLoadFailed.
package com.ubix.ssp.open.nativee.express;

import android.app.Activity;
import com.ubix.ssp.open.AdError;
import com.ubix.ssp.open.AdSize;
import com.ubix.ssp.open.UBiXBaseManager;

public class UBiXNativeExpressManager extends UBiXBaseManager {
    private UBiXNativeExpressAdListener listener;

    public void loadNativeExpressAd(Activity activity, String slotId, AdSize size, UBiXNativeExpressAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> { if (listener != null) listener.onAdLoadFailed(AdError.noFill()); });
    }
}
