/*
 * Holds the privacy flags and device values handed to the ad SDK, all public and mutable,
 * defaulting to false and null. Builder fills a single instance and build returns that same
 * object, so calls made after build still change the config already handed out. Location keeps its
 * coordinates as strings.
 */
package com.jalnotra.open;

import java.util.List;

/**
 * Privacy settings the host gives the Jalnotra (KY) ad SDK; a new instance holds no device values.
 */
public class AdViewPrivacyConfig {
    public Location location;
    public String androidId;
    public String oaid;
    public List<String> appList;
    public boolean canUseLocation;
    public boolean canUsePhoneState;
    public boolean canUseAndroidId;
    public boolean canUseOaid;
    public boolean canUseWifiStatus;
    public boolean canUseWriteExternal;
    public boolean canGetAppList;

    public Location getLocation() { return location; }

    public String getAndroidId() { return androidId; }

    public static class Location {
        public final String longitude;
        public final String latitude;

        /**
         * The longitude comes first and the latitude second, so swapped arguments will still
         * compile.
         */
        public Location(String longitude, String latitude) {
            this.longitude = longitude;
            this.latitude = latitude;
        }

        public String getLongitude() { return longitude; }

        public String getLatitude() { return latitude; }
    }

    public static final class Builder {
        /**
         * Each builder owns one config that build returns without copying, so calling build twice
         * returns the same object.
         */
        private final AdViewPrivacyConfig config = new AdViewPrivacyConfig();

        /**
         * Each flag is set apart from its value: setLocation without isCanUseLocation(true) leaves
         * canUseLocation false.
         */
        public Builder isCanUseLocation(boolean can) { config.canUseLocation = can; return this; }
        public Builder setLocation(Location location) { config.location = location; return this; }
        public Builder isCanUsePhoneState(boolean can) { config.canUsePhoneState = can; return this; }
        public Builder isCanUseAndroidId(boolean can) { config.canUseAndroidId = can; return this; }
        public Builder setAndroidId(String androidId) { config.androidId = androidId; return this; }
        public Builder isCanUseOAID(boolean can) { config.canUseOaid = can; return this; }
        public Builder setOAID(String oaid) { config.oaid = oaid; return this; }
        public Builder isCanUseWifiStatus(boolean can) { config.canUseWifiStatus = can; return this; }
        public Builder isCanUseWriteExternal(boolean can) { config.canUseWriteExternal = can; return this; }
        public Builder isCanGetAppList(boolean can) { config.canGetAppList = can; return this; }
        public Builder setAppList(List<String> appList) { config.appList = appList; return this; }
        public AdViewPrivacyConfig build() { return config; }
    }
}
