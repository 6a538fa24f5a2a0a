// Stand-in for the Meishu ad SDK, which can't be had: the splash loader.
package com.meishu.sdk.core.ad.splash;

import android.content.Context;
import com.meishu.sdk.core.ad.EventLoader;
import com.meishu.sdk.core.ad.MsAdSlot;

public class SplashAdEventLoader extends EventLoader {
    public SplashAdEventLoader(Context context, MsAdSlot slot, SplashAdLoadListener listener) { super(listener); }
}
