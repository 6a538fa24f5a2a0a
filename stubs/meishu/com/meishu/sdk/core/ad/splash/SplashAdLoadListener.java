// Stand-in for the Meishu ad SDK, which can't be had: splash load callbacks.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.ad.AdLoadListener;

public interface SplashAdLoadListener extends AdLoadListener {
}
