// Stand-in for the Meishu ad SDK, which can't be had: a loaded draw (video feed) ad.
package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.ad.IAd;
import com.meishu.sdk.core.loader.InteractionListener;

public interface IDrawAd extends IAd {
    void setInteractionListener(InteractionListener listener);
    void setOnDrawVideoListener(DrawAd.IDrawVideoListener listener);
}
