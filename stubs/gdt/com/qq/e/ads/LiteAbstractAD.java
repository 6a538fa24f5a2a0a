// Stand-in for the Tencent GDT ad SDK, which can't be had: what every ad object offers; never valid, nothing loaded.
package com.qq.e.ads;

import java.util.Map;

public abstract class LiteAbstractAD {
    public boolean isValid() { return false; }

    public int getECPM() { return -1; }

    public void sendWinNotification(Map<String, Object> params) { }

    public void sendLossNotification(Map<String, Object> params) { }

    public void destroy() { }
}
