package com.tapsdk.tapad;

/** One ad request of the TapTap ad SDK, whose service can't be had. */
public class AdRequest {
    public long spaceId;

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder withSpaceId(long spaceId) { request.spaceId = spaceId; return this; }
        public Builder withExtra1(String extra) { return this; }
        public Builder withUserId(String userId) { return this; }
        public Builder withExpressViewAcceptedSize(float width, float height) { return this; }
        public AdRequest build() { return request; }
    }
}
