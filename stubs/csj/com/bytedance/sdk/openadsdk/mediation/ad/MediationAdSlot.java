// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: mediation options of a request.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    public static class Builder {
        public Builder setExtraObject(String key, Object value) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setVolume(float volume) { return this; }
        public Builder setBidNotify(boolean notify) { return this; }
        public MediationAdSlot build() { return new MediationAdSlot(); }
    }
}
