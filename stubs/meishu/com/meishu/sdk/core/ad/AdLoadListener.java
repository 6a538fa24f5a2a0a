// Stand-in for the Meishu ad SDK, which can't be had: the load callbacks every loader shares.
package com.meishu.sdk.core.ad;

import com.meishu.sdk.core.utils.AdError;

public interface AdLoadListener {
    void onLoadSuccess(Object ad);
    void onRenderSuccess(Object ad);
    void onAdFail(Object ad, AdError error, int index);
    void onLoadFail(AdError error);
}
