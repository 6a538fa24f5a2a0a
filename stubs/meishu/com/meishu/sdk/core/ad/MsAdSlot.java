// Stand-in for the Meishu ad SDK, which can't be had: an ad request.
package com.meishu.sdk.core.ad;

public class MsAdSlot {
    public static class Builder {
        public Builder setPid(String pid) { return this; }
        public Builder setFetchCount(int count) { return this; }
        public Builder setWidth(int width) { return this; }
        public Builder setHeight(int height) { return this; }
        public Builder setIsHideSkipBtn(boolean hide) { return this; }
        public Builder setAutoRender(boolean auto) { return this; }
        public Builder setCloseButtonVisible(boolean visible) { return this; }
        public MsAdSlot build() { return new MsAdSlot(); }
    }
}
