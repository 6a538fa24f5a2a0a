// Stand-in for the Domob ad SDK's entry class, which can't be had: init succeeds and nothing is loaded.
package com.domob.sdk.platform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.domob.sdk.common.config.DMAdConfig;
import com.domob.sdk.common.config.DMConfig;
import com.domob.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.domob.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.domob.sdk.platform.interfaces.ad.DMSplashAdListener;

public final class DMAdSdk {
    private static final DMAdSdk INSTANCE = new DMAdSdk();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final int NO_FILL = 3001;
    private static final String NO_FILL_MSG = "no fill";

    public static DMAdSdk getInstance() { return INSTANCE; }

    public void init(Context context, DMConfig config) {
    }

    // Every load answers 'no fill' on the load-failure callback, posted to the main thread.
    public void loadSplashAdTemplate(Context context, DMAdConfig config, DMSplashAdListener listener) {
        MAIN.post(() -> listener.onLoadFail(NO_FILL, NO_FILL_MSG));
    }

    public void loadFeedAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener) {
        MAIN.post(() -> listener.onFailed(NO_FILL, NO_FILL_MSG));
    }

    public void loadInteractionAdTemplate(Context context, DMAdConfig config, DMLoadTemplateAdListener listener) {
        MAIN.post(() -> listener.onFailed(NO_FILL, NO_FILL_MSG));
    }

    public void loadRewardVideoAdTemplate(Context context, DMAdConfig config, DMRewardAdListener listener) {
        MAIN.post(() -> listener.onLoadFail(NO_FILL, NO_FILL_MSG));
    }
}
