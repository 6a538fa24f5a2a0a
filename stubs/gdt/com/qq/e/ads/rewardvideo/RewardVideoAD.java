// Stand-in for the Tencent GDT ad SDK, which can't be had: a reward video placement; every load answers 'no fill' on onError.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Reporter;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        Reporter.post(() -> { if (listener != null) listener.onError(AdError.noFill()); });
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }

    public void showAD(Activity activity) { }
}
