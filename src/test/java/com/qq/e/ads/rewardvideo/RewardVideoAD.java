// Test-side fake GDT reward source, in place of the stand-in for the tests: a placement id "fill-<eCPM>" fills at that
// eCPM; any other id answers 'no fill' as the stand-in does.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Reporter;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private final int ecpm;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
        this.ecpm = posId != null && posId.startsWith("fill-") ? Integer.parseInt(posId.substring(5)) : -1;
    }

    public void loadAD() {
        Reporter.post(() -> { if (ecpm > 0) listener.onADLoad(); else listener.onError(AdError.noFill()); });
    }

    @Override public int getECPM() { return ecpm; }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }

    public void showAD(Activity activity) { }
}
