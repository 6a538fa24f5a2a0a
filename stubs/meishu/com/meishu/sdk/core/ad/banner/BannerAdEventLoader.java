// Stand-in for the Meishu ad SDK, which can't be had: the banner loader.
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import com.meishu.sdk.core.ad.EventLoader;
import com.meishu.sdk.core.ad.MsAdSlot;

public class BannerAdEventLoader extends EventLoader {
    public BannerAdEventLoader(Activity activity, MsAdSlot slot, BannerAdLoadListener listener) { super(listener); }
}
