package cn.evvitra.ad.inland.core.config;

/** One ad request of the RuiShi ad SDK, whose service can't be had. */
public class EvvitraSlotConfig {
    public String slotId;

    public static class Builder {
        private final EvvitraSlotConfig config = new EvvitraSlotConfig();

        public Builder setSlotID(String id) { config.slotId = id; return this; }
        public Builder setSize(float width, float height) { return this; }
        public Builder setTolerateTime(float seconds) { return this; }
        public Builder setImageScale(int scale) { return this; }
        public EvvitraSlotConfig build() { return config; }
    }
}
