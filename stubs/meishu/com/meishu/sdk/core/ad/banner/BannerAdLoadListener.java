// Stand-in for the Meishu ad SDK, which can't be had: banner load callbacks.
package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.ad.AdLoadListener;

public interface BannerAdLoadListener extends AdLoadListener {
}
