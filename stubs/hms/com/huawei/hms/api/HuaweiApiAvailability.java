// Stand-in for HMS Core's HuaweiApiAvailability (com.huawei.hms.api), Huawei Mobile Services, which
// Maven Central does not serve. There are no Huawei Mobile Services here, so the check answers 1
// (HMS's "service missing" code); only 0 counts as available.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    private static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
