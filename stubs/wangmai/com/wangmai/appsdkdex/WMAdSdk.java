// Stand-in for the Wangmai (MaiMeng) ad SDK's entry class, which can't be had: init succeeds and nothing is loaded.
package com.wangmai.appsdkdex;

import android.content.Context;

public final class WMAdSdk {
    public interface IInitCallback {
        void onSuccess();

        void onFail(String error);
    }

    public void init(IInitCallback callback) {
        if (callback != null) callback.onSuccess();
    }

    /**
     * Every setter here drops its value and build() ignores the context, unlike the Wangmai SDK's
     * builder, which keeps these settings for init.
     */
    public static final class Builder {
        public Builder setToken(String token) { return this; }
        public Builder setkey(String key) { return this; }
        public Builder enableCrashHandle(boolean enable) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder enableHiddenApiExemptions(boolean enable) { return this; }
        public Builder enablePersonalized(boolean enable) { return this; }
        public Builder setPrivateController(WMCustomPrivateController controller) { return this; }
        public WMAdSdk build(Context context) { return new WMAdSdk(); }
    }
}
