// Stand-in for the FunLink ad SDK, which can't be had: a banner ad; requestBanner answers 'no fill' on onAdFailed.
package com.fl.saas.adx.api;

import android.app.Activity;
import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewBannerListener;

public class FLBanner extends BaseAPI {
    private AdViewBannerListener listener;

    public void requestBanner() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(FLError.noFill()); });
    }

    public static class Builder {
        private final FLBanner ad = new FLBanner();

        public Builder(Activity activity) { }

        public Builder setKey(String key) { return this; }
        public Builder setBannerListener(AdViewBannerListener listener) { ad.listener = listener; return this; }
        public FLBanner build() { return ad; }
    }
}
