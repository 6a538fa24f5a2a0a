// Stand-in for the JuTui ad SDK's entry class, which can't be had: init does nothing and nothing is loaded.
package com.jutui.ads.core;

import android.content.Context;

public final class JuTuiAdSdk {
    private static final JuTuiAdSdk INSTANCE = new JuTuiAdSdk();

    public static JuTuiAdSdk getInstance() { return INSTANCE; }

    public void init(Context context, JuTuiInitConfig config) {
    }
}
