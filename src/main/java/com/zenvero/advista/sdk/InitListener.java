package com.zenvero.advista.sdk;

/**
 * Init result of the Advista (JiaTou) ad SDK.
 */
public interface InitListener {
    void onInitSuccess();

    void onInitFailed(int code, String msg);
}
