// Stand-in for the Domob ad SDK's entry class, which can't be had: init succeeds and nothing is loaded.
package com.domob.sdk.platform;

import android.content.Context;
import com.domob.sdk.common.config.DMConfig;

public final class DMAdSdk {
    private static final DMAdSdk INSTANCE = new DMAdSdk();

    public static DMAdSdk getInstance() { return INSTANCE; }

    public void init(Context context, DMConfig config) {
    }
}
