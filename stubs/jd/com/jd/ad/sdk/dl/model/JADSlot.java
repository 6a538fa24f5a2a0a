// Stand-in for the JD ad SDK, which can't be had: a splash request.
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    public static class Builder {
        public Builder setSlotID(String id) { return this; }
        public Builder setSize(float width, float height) { return this; }
        public Builder setTolerateTime(float seconds) { return this; }
        public Builder setSkipTime(int seconds) { return this; }
        public Builder setSkipButtonHidden(boolean hidden) { return this; }
        public JADSlot build() { return new JADSlot(); }
    }
}
