// Stand-in for the Meishu ad SDK, which can't be had: what every loaded ad offers; never loaded by the stand-in.
package com.meishu.sdk.core.ad;

import android.view.View;
import com.meishu.sdk.core.s2s.ISBidding;
import com.meishu.sdk.core.utils.ResultBean;

public interface IAd extends ISBidding {
    ResultBean getData();
    View getAdView();
    void destroy();
}
