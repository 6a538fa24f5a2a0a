// Stand-in for the Tencent GDT ad SDK, which can't be had: server-side reward verification data.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    public static final class Builder {
        public Builder setUserId(String userId) { return this; }
        public Builder setCustomData(String data) { return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
