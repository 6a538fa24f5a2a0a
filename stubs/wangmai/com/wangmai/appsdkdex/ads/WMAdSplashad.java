// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: a splash ad.
package com.wangmai.appsdkdex.ads;

import android.view.ViewGroup;
import com.wangmai.common.Ilistener.XAdSplashListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdSplashad extends WMAdBase {
    public void load(WMAdSlot slot, XAdSplashListener listener) { noFill(listener); }

    public void show(ViewGroup container) { }
}
