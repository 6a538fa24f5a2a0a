// Test-side fake GDT template ad placement, in place of the stand-in for the tests: a placement id "fill-<eCPM>" loads
// the requested number of views at that eCPM, each of which renders; any other id answers 'no fill' as the stand-in does.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.Reporter;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onNoAD(AdError error);
    }

    private final Context context;
    private final NativeExpressADListener listener;
    private final int ecpm;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
        this.ecpm = posId != null && posId.startsWith("fill-") ? Integer.parseInt(posId.substring(5)) : -1;
    }

    public void setVideoOption(VideoOption option) { }

    public void loadAD(int count) {
        List<NativeExpressADView> views = new ArrayList<>();
        for (int i = 0; ecpm > 0 && i < count; i++) {
            views.add(new NativeExpressADView(context) {
                @Override public int getECPM() { return ecpm; }
                @Override public void render() { Reporter.post(() -> listener.onRenderSuccess(this)); }
            });
        }
        Reporter.post(() -> { if (views.isEmpty()) listener.onNoAD(AdError.noFill()); else listener.onADLoaded(views); });
    }
}
