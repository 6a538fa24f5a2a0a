// Stand-in for the Meishu ad SDK, which can't be had: a loaded banner ad.
package com.meishu.sdk.core.ad.banner;

import android.view.ViewGroup;
import com.meishu.sdk.core.ad.IAd;
import com.meishu.sdk.core.loader.InteractionListener;

public interface IBannerAd extends IAd {
    void setInteractionListener(InteractionListener listener);

    void showAd(ViewGroup container);
}
