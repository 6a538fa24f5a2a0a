// Stand-in for the Meishu ad SDK, which can't be had: one loaded feed ad; the stand-in never hands one out.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import com.meishu.sdk.core.ad.IAd;

public interface RecyclerAdData extends IAd {
    void setExpressAdInteractionListener(FeedExpressAdInteractionListener listener);
    void render(Activity activity);
}
