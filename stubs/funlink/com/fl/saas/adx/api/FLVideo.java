// Stand-in for the FunLink ad SDK, which can't be had: a reward video; requestRewardVideo answers 'no fill' on onAdFailed.
package com.fl.saas.adx.api;

import android.app.Activity;
import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.base.builder.InnerVideoBuilder;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.adx.base.interfaces.AdViewVideoListener;

/**
 * The builder keeps only the video listener; custom data, the check listener and the activity are
 * dropped, and show does nothing in this stub.
 */
public class FLVideo extends BaseAPI {
    private AdViewVideoListener listener;

    public void requestRewardVideo() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(FLError.noFill()); });
    }

    public void show(Activity activity) { }

    public static class Builder extends InnerVideoBuilder<Builder> {
        private final FLVideo video = new FLVideo();

        public Builder(Activity activity) { }

        public Builder setCustomData(String data) { return this; }
        public Builder setAdViewVideoCheckListener(AdViewVideoCheckListener listener) { return this; }
        public Builder setVideoListener(AdViewVideoListener listener) { video.listener = listener; return this; }
        public FLVideo build() { return video; }
    }
}
