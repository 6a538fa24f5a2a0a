// Stand-in for the Meishu ad SDK's entry class, which can't be had: init does nothing and nothing is loaded.
package com.meishu.sdk.core;

import android.content.Context;

public final class AdSdk {
    public static void init(Context context, MSAdConfig config) {
    }
}
