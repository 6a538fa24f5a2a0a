// Stand-in for the Meishu ad SDK, which can't be had: reward video load callbacks.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.ad.AdLoadListener;

public interface RewardAdLoadListener extends AdLoadListener {
}
