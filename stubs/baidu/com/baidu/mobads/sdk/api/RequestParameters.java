// Stand-in for the Baidu Mobads ad SDK, which can't be had: request options.
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    public static class Builder {
        public Builder addExtra(String key, String value) { return this; }
        public Builder setWidth(int width) { return this; }
        public Builder setHeight(int height) { return this; }
        public RequestParameters build() { return new RequestParameters(); }
    }
}
