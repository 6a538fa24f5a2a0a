// Stand-in for the Meishu ad SDK, which can't be had: a loaded interstitial ad.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;

public interface InterstitialAd extends com.meishu.sdk.core.ad.a {
    void showAd(Activity activity);
}
