// Stand-in for the Tencent GDT ad SDK, which can't be had: one loaded template ad view; the stand-in never hands one out.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.pi.AdData;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    public NativeExpressADView(Context context) { super(context); }

    public AdData getBoundData() { return null; }

    public void setMediaListener(NativeExpressMediaListener listener) { }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) { }

    public int getECPM() { return -1; }

    public void render() { }

    public void sendWinNotification(Map<String, Object> params) { }

    public void sendLossNotification(Map<String, Object> params) { }

    public void destroy() { }
}
