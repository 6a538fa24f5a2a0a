/*
 * Holds the ad SDK's init settings in public fields, filled by a builder and kept by TapAdSdk.init
 * in a static field.
 */
package com.tapsdk.tapad;

/**
 * Init config of the TapTap ad SDK; it carries the values it is given.
 */
public final class TapAdConfig {
    public long mediaId;
    public String mediaName;
    public String mediaKey;
    public boolean debug;
    /**
     * Stays null unless withCustomController is called.
     */
    public TapAdCustomController customController;

    public static final class Builder {
        /**
         * As in CustomUser, build returns this same instance, so a setter called after build still
         * changes the config already returned.
         */
        private final TapAdConfig config = new TapAdConfig();

        public Builder withMediaId(long mediaId) { config.mediaId = mediaId; return this; }
        public Builder withMediaName(String mediaName) { config.mediaName = mediaName; return this; }
        public Builder withMediaKey(String mediaKey) { config.mediaKey = mediaKey; return this; }
        public Builder enableDebug(boolean debug) { config.debug = debug; return this; }
        public Builder withCustomController(TapAdCustomController controller) { config.customController = controller; return this; }
        public TapAdConfig build() { return config; }
    }
}
