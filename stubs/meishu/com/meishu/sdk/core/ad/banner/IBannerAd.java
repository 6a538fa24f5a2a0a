// Stand-in for the Meishu ad SDK, which can't be had: a loaded banner ad.
package com.meishu.sdk.core.ad.banner;

import android.view.ViewGroup;
import com.meishu.sdk.core.ad.IAd;

public interface IBannerAd extends IAd {
    void showAd(ViewGroup container);
}
