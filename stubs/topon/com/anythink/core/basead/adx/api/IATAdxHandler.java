// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: bidding result notices.
package com.anythink.core.basead.adx.api;

import java.util.Map;

public interface IATAdxHandler {
    enum LOSS_REASON { LOSS_TO_NORMAL, LOSS_TO_HIGHER_BID }

    void notifyWin(Map<String, Object> extra);

    void notifyLose(LOSS_REASON reason, double price, Map<String, Object> extra);
}
