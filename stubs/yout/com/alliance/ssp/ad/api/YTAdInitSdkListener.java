// Stand-in for the YouT (alliance ssp) SDK's init result callback.
package com.alliance.ssp.ad.api;

public interface YTAdInitSdkListener {
    void initResult(boolean result, String errorMsg);
}
