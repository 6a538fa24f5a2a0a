// Stand-in for HMS Awareness Kit's Awareness (com.huawei.hms.kit.awareness), part of Huawei Mobile
// Services, which Maven Central does not serve: hands out the capture and barrier clients.
package com.huawei.hms.kit.awareness;

import android.content.Context;

public class Awareness {

    private static final CaptureClient CAPTURE_CLIENT = new CaptureClient();
    private static final BarrierClient BARRIER_CLIENT = new BarrierClient();

    public static CaptureClient getCaptureClient(Context context) {
        return CAPTURE_CLIENT;
    }

    public static BarrierClient getBarrierClient(Context context) {
        return BARRIER_CLIENT;
    }
}
