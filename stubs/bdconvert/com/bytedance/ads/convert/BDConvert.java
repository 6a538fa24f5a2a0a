// Stand-in for the ByteDance ad conversion SDK (com.bytedance.ads.convert): the launch event the app
// reports goes to the ad network's attribution service, which this build does not have, so nothing is sent.
package com.bytedance.ads.convert;

import android.content.Context;

public final class BDConvert {
    private BDConvert() {
    }

    public static void sendLaunchEvent(Context context) {
    }
}
