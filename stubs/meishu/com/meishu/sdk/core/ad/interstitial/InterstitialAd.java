// Stand-in for the Meishu ad SDK, which can't be had: a loaded interstitial ad.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import com.meishu.sdk.core.ad.IAd;
import com.meishu.sdk.core.loader.InteractionListener;

public interface InterstitialAd extends IAd {
    void setInteractionListener(InteractionListener listener);
    void showAd(Activity activity);
}
