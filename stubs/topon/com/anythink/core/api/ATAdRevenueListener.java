// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: revenue callback.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
