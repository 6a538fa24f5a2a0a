// Stand-in for the Meishu ad SDK, which can't be had: feed load callbacks.
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.utils.AdError;
import java.util.List;

public interface RecyclerAdLoadListener {
    void onLoadedSuccess(List<RecyclerAdData> ads);
    void onLoadFail(AdError error);
}
