// Stand-in for the YouT (alliance ssp) ad SDK, which can't be had: a loaded reward video.
package com.alliance.ssp.ad.api.reward;

import android.app.Activity;
import com.alliance.ssp.ad.api.BaseAllianceAd;

public interface SARewardVideoAd extends BaseAllianceAd {
    void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener);
    void showRewardAd(Activity activity);
}
