// Stand-in for the Tencent GDT ad SDK, which can't be had: video play options.
package com.qq.e.ads.cfg;

public class VideoOption {
    public static final class Builder {
        public Builder setAutoPlayPolicy(int policy) { return this; }
        public Builder setAutoPlayMuted(boolean muted) { return this; }
        public Builder setDetailPageMuted(boolean muted) { return this; }
        public VideoOption build() { return new VideoOption(); }
    }
}
