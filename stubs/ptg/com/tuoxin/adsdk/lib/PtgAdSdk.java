// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK's entry class, which can't be had: init does nothing and nothing is loaded.
package com.tuoxin.adsdk.lib;

import android.content.Context;

public final class PtgAdSdk {
    public static void init(Context context, PtgSDKConfig config) {
    }
}
