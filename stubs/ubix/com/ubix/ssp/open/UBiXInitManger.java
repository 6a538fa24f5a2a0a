// Stand-in for the UBiX (TianXuan) ad SDK's init entry, which can't be had: launch does nothing and nothing is loaded.
package com.ubix.ssp.open;

import android.content.Context;

public final class UBiXInitManger {
    private static final UBiXInitManger INSTANCE = new UBiXInitManger();

    public static UBiXInitManger getInstance(Context context) { return INSTANCE; }

    public void launchSDK(String appId, UBiXAdSetting setting) { }
}
