// Stand-in for the Meishu ad SDK, which can't be had: interstitial load callbacks.
package com.meishu.sdk.core.ad.interstitial;

import com.meishu.sdk.core.ad.AdLoadListener;

public interface InterstitialAdLoadListener extends AdLoadListener {
}
