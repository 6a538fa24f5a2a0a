// Stand-in for the FunLink ad SDK's init entry, which can't be had: init does nothing and nothing is loaded.
package com.fl.saas.adx.api;

import android.content.Context;

public final class FLConfig {
    private static final FLConfig INSTANCE = new FLConfig();

    public static FLConfig getInstance() { return INSTANCE; }

    public void init(Context context, String appId) {
    }
}
