// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: helpers.
package com.anythink.core.api;

public final class ATSDKUtils {
    /** No exchange rate is known; callers keep the price as it is. */
    public static double getUsdChangeToRmbRate() { return 0; }
}
