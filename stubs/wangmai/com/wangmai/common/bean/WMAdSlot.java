// Stand-in for the Wangmai (MaiMeng) ad SDK, which can't be had: an ad request.
package com.wangmai.common.bean;

public class WMAdSlot {
    public static class Builder {
        public Builder setSlotId(String id) { return this; }
        public Builder setAdSize(int width, int height) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public WMAdSlot build() { return new WMAdSlot(); }
        public WMAdSlot builder() { return new WMAdSlot(); }
    }
}
