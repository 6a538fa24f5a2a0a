// Stand-in for the AdGain ad SDK, which can't be had: events of a shown feed ad.
package com.adgain.sdk.api;

import android.view.View;

public interface NativeAdAllEventListener {
    void onAdExposed();
    void onAdClicked();
    void onAdRenderFail(AdError error);
    void onAdClose(View view);
}
