package com.welbetia.sdk.api;

/** One ad request of the HX ad SDK, whose service can't be had. */
public class AdRequest {
    public String slotId;

    public static class Builder {
        protected final AdRequest request = new AdRequest();

        public Builder setSlotId(String slotId) { request.slotId = slotId; return this; }
        public Builder setMute(boolean mute) { return this; }
        public Builder setWidthInPx(int width) { return this; }
        public Builder setHeightInPx(int height) { return this; }
        public AdRequest build() { return request; }
    }
}
