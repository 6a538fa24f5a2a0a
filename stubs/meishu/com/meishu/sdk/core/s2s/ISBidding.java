// Stand-in for the Meishu ad SDK, which can't be had: bidding notices of a loaded ad.
package com.meishu.sdk.core.s2s;

import java.util.Map;

public interface ISBidding {
    void sendWinNotification(Map<String, Object> info);
    void sendLossNotification(Map<String, Object> info);
}
