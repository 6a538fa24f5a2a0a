// Stand-in for the Sigmob ad SDK, which can't be had: the base of its ad objects (the SDK ships it under this short name); bidding notices go nowhere.
package com.sigmob.sdk.base;

import java.util.Map;

public abstract class m {
    public void sendWinNotificationWithInfo(Map<String, Object> info) { }

    public void sendLossNotificationWithInfo(Map<String, Object> info) { }
}
