// Stand-in for the AdGain ad SDK, which can't be had: an ad request.
package com.adgain.sdk.api;

import java.util.Map;

public class AdRequest {
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setWidth(int width) { return this; }
        public Builder setHeight(int height) { return this; }
        public Builder setExtOption(Map<String, Object> options) { return this; }
        public AdRequest build() { return new AdRequest(); }
    }
}
