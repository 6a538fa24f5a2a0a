// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: a reward video.
package com.wangmai.appsdkdex.ads;

import android.app.Activity;
import com.wangmai.common.Ilistener.XAdRewardVideoListener;
import com.wangmai.common.bean.WMAdSlot;

public class WMAdRewardVideo extends WMAdBase {
    private final XAdRewardVideoListener listener;

    public WMAdRewardVideo(WMAdSlot slot, XAdRewardVideoListener listener) { this.listener = listener; }

    public void load() { noFill(listener); }

    public void show(Activity activity) { }
}
