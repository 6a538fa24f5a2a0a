// Stand-in for the BeiZi ad SDK, which can't be had: native (feed) ad events.
package com.beizi.fusion;

import android.view.View;

public interface NativeAdListener {
    void onAdClick();

    void onAdClosed(View view);

    void onAdClosed();

    void onAdFailed(int code);

    void onAdLoaded(View view);

    void onAdShown();
}
