// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: an interstitial ad.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import com.wangmai.common.Ilistener.XAdInterstitialListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdInterstitial extends WMAdBase {
    private final XAdInterstitialListener listener;

    public WMAdInterstitial(WMAdSlot slot, XAdInterstitialListener listener) { this.listener = listener; }

    public void load() { noFill(listener); }

    public void show(Activity activity) { }
}
