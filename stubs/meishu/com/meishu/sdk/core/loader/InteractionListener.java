// Stand-in for the Meishu ad SDK, which can't be had: events of a shown ad.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdExposure();
    void onAdClicked();
    void onAdClosed();
}
