// Stand-in for the Meishu ad SDK, which can't be had: draw ad load callbacks.
package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.ad.AdLoadListener;

public interface DrawAdLoadListener extends AdLoadListener {
}
