// Stand-in for the Meishu ad SDK, which can't be had: reward video events.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.InteractionListener;
import java.util.Map;

public interface RewardInteractionListener extends InteractionListener {
    void onReward(Map<String, Object> info);
}
