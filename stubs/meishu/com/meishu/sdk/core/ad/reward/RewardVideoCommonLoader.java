// Stand-in for the Meishu ad SDK, which can't be had: the shared reward video loader.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.ad.EventLoader;

public abstract class RewardVideoCommonLoader extends EventLoader {
    protected RewardVideoCommonLoader(RewardAdLoadListener listener) { super(listener); }
}
