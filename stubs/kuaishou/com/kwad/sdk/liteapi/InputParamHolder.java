// Stand-in for the Kuaishou (KS) SDK's holder of the config passed to init.
package com.kwad.sdk.liteapi;

import com.kwad.sdk.api.SdkConfig;

public final class InputParamHolder {
    private static SdkConfig sdkConfig;

    public static SdkConfig getSDKConfig() { return sdkConfig; }

    public static void setSDKConfig(SdkConfig config) { sdkConfig = config; }
}
