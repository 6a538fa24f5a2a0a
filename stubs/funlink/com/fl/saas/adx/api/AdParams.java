// Stand-in for the FunLink ad SDK, which can't be had: feed request options.
package com.fl.saas.adx.api;

public class AdParams {
    public static class Builder {
        public Builder(String key) { }

        public Builder setExpressWidth(int width) { return this; }
        public AdParams build() { return new AdParams(); }
    }
}
