// Stand-in for the TopOn (AnyThink) ad SDK, which cant be had: revenue callback.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
