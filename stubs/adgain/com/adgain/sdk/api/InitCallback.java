// Stand-in for the AdGain SDK's init result callback.
package com.adgain.sdk.api;

public interface InitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
