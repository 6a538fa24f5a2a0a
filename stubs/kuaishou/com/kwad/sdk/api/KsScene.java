// Stand-in for the Kuaishou (KS) ad SDK, which can't be had: an ad request.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public class KsScene {
    public long posId;

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) { scene.posId = posId; }

        public Builder adNum(int num) { return this; }
        public Builder rewardCallbackExtraData(java.util.Map<String, String> data) { return this; }
        public Builder setBackUrl(String url) { return this; }
        public Builder setSplashExtraData(SplashAdExtraData data) { return this; }
        public KsScene build() { return scene; }
    }
}
