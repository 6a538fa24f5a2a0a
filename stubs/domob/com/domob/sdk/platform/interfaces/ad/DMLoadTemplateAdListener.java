// Stand-in for the Domob ad SDK, which can't be had: template load callbacks.
package com.domob.sdk.platform.interfaces.ad;

public interface DMLoadTemplateAdListener {
    void onSuccess(DMTemplateAd ad);
    void onFailed(int code, String msg);
}
