// Stand-in for the Meishu ad SDK, which can't be had: the interstitial loader.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import com.meishu.sdk.core.ad.EventLoader;
import com.meishu.sdk.core.ad.MsAdSlot;

public class InterstitialAdEventLoader extends EventLoader {
    public InterstitialAdEventLoader(Activity activity, MsAdSlot slot, InterstitialAdLoadListener listener) { super(listener); }
}
