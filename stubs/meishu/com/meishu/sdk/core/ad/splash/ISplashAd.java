// Stand-in for the Meishu ad SDK, which can't be had: a loaded splash ad.
package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;
import com.meishu.sdk.core.ad.IAd;

public interface ISplashAd extends IAd {
    void setInteractionListener(SplashInteractionListener listener);
    void showAd(ViewGroup container);
}
