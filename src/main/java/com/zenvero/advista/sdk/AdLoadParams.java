/*
 * Load parameters for the SDK's ad calls. Only setSposId stores anything; the user, extra info,
 * size, mute, shake and timeout setters return the builder unchanged.
 */
package com.zenvero.advista.sdk;

/**
 * One ad request of the Advista (JiaTou) ad SDK.
 */
public class AdLoadParams {
    public String sposId;

    public static class Builder {
        private final AdLoadParams params = new AdLoadParams();

        public Builder setSposId(String sposId) { params.sposId = sposId; return this; }
        public Builder setUserId(String userId) { return this; }
        public Builder setExtraInfo(String extraInfo) { return this; }
        public Builder setWidth(int width) { return this; }
        public Builder setHeight(int height) { return this; }
        public Builder setMute(boolean mute) { return this; }
        public Builder setShakeButton(boolean shake) { return this; }
        public Builder setLoadTimeOut(int millis) { return this; }
        /**
         * Returns the builder's single instance, so a later setSposId call changes params already
         * built.
         */
        public AdLoadParams build() { return params; }
    }
}
