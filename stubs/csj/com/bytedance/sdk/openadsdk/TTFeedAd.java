// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: a loaded feed ad; never handed out by the stand-in.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public interface TTFeedAd {
    View getAdView();
    void setExpressRenderListener(MediationExpressRenderListener listener);
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
    void render();
    void destroy();
    MediationBaseManager getMediationManager();
}
