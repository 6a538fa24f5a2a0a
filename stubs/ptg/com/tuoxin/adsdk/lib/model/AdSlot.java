// Stand-in for the Ptg (MiPai, com.tuoxin) ad SDK, which can't be had: an ad request.
package com.tuoxin.adsdk.lib.model;

public class AdSlot {
    public String slotId;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setPtgSlotId(String id) { slot.slotId = id; return this; }
        public Builder setExpressViewAcceptedDpSize(float width, float height) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public AdSlot build() { return slot; }
    }
}
