// Stand-in for the FunLink ad SDK, which can't be had: a splash ad; requestSpread answers 'no fill' on onAdFailed.
package com.fl.saas.adx.api;

import android.app.Activity;
import com.fl.saas.adx.base.base.BaseAPI;
import com.fl.saas.adx.base.exception.FLError;
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener;
import com.fl.saas.adx.base.interfaces.SpreadLoadListener;

/**
 * The builder keeps only the spread listener; the key and the load listener are dropped, so this
 * stub never calls onADLoaded.
 */
public class FLSpread extends BaseAPI {
    private AdViewSpreadListener listener;

    public void requestSpread() {
        MAIN.post(() -> { if (listener != null) listener.onAdFailed(FLError.noFill()); });
    }

    public static class Builder {
        private final FLSpread spread = new FLSpread();

        public Builder(Activity activity) { }

        public Builder setKey(String key) { return this; }
        public Builder setSpreadLoadListener(SpreadLoadListener listener) { return this; }
        public Builder setSpreadListener(AdViewSpreadListener listener) { spread.listener = listener; return this; }
        public FLSpread build() { return spread; }
    }
}
