// Stand-in for the Meishu ad SDK, which can't be had: a loaded reward video.
package com.meishu.sdk.core.ad.reward;

import android.app.Activity;
import com.meishu.sdk.core.ad.IAd;

public interface RewardVideoAd extends IAd {
    void setInteractionListener(RewardInteractionListener listener);
    void setMediaListener(RewardAdMediaListener listener);
    void showAd(Activity activity);
}
