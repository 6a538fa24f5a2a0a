// Stand-in for the Meishu ad SDK, which can't be had: the reward video loader.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;
import com.meishu.sdk.core.ad.MsAdSlot;

public class RewardVideoEventLoader extends RewardVideoCommonLoader {
    public RewardVideoEventLoader(Context context, MsAdSlot slot, RewardAdLoadListener listener) { super(listener); }
}
