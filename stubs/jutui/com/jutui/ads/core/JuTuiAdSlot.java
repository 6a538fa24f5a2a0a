// Stand-in for the JuTui ad SDK, which can't be had: an ad request.
package com.jutui.ads.core;

public class JuTuiAdSlot {
    public static class Builder {
        public Builder setSlotId(String id) { return this; }
        public Builder setAdType(int type) { return this; }
        public Builder setMuted(boolean muted) { return this; }
        public Builder setMaxAdNum(int num) { return this; }
        public Builder setExpressViewAcceptedSize(int width, int height) { return this; }
        public JuTuiAdSlot build() { return new JuTuiAdSlot(); }
    }
}
