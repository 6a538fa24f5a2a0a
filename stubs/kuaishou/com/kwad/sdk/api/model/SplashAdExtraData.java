// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: splash options.
package com.kwad.sdk.api.model;

public class SplashAdExtraData {
    public void setDisableShakeStatus(boolean disable) { }
}
