// Stand-in for HMS Awareness Kit's BarrierStatus (com.huawei.hms.kit.awareness.barrier), part of
// Huawei Mobile Services, which Maven Central does not serve. Only Awareness puts a status into a
// barrier broadcast, and here no barrier is ever registered, so extract reads none: the label is
// null and the present status 2 (unknown).
package com.huawei.hms.kit.awareness.barrier;

import android.content.Intent;

public class BarrierStatus {

    private static final int UNKNOWN = 2;

    private final String barrierLabel;
    private final int presentStatus;

    private BarrierStatus(String barrierLabel, int presentStatus) {
        this.barrierLabel = barrierLabel;
        this.presentStatus = presentStatus;
    }

    public static BarrierStatus extract(Intent intent) {
        return new BarrierStatus(null, UNKNOWN);
    }

    public String getBarrierLabel() {
        return barrierLabel;
    }

    public int getPresentStatus() {
        return presentStatus;
    }
}
