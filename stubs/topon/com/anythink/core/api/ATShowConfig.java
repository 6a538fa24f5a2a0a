// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: show options.
package com.anythink.core.api;

public final class ATShowConfig {
    public static final class Builder {
        public Builder scenarioId(String id) { return this; }
        public Builder showCustomExt(String ext) { return this; }
        public ATShowConfig build() { return new ATShowConfig(); }
    }
}
