// Stand-in for the Meishu ad SDK, which can't be had: the base of its ads that take an interaction listener
// (shipped under this short name).
package com.meishu.sdk.core.ad;

import com.meishu.sdk.core.loader.InteractionListener;

public interface a extends IAd {
    void setInteractionListener(InteractionListener listener);
}
