// Stand-in for the Meishu SDK's init config and privacy controller; it only carries the values it is given.
package com.meishu.sdk.core;

import android.location.Location;

public final class MSAdConfig {
    public String appId;
    public CustomController customController;

    public abstract static class CustomController {
        public boolean canUseMacAddress() { return true; }
        public boolean canUseStoragePermission() { return true; }
        public boolean isCanUseLocation() { return true; }
        public boolean canReadInstalledPackages() { return true; }
        public Location getLocation() { return null; }
        public String getMacAddress() { return null; }
        public boolean isCanUseWifiState() { return true; }
        public boolean isCanUsePermissionRecordAudio() { return true; }
        public String getAndroidId() { return null; }
        public boolean isCsjUsePhoneState() { return true; }
        public String getDevImei() { return null; }
        public boolean isCanUsePhoneState() { return true; }
        public boolean isCanUseAndroidId() { return true; }
        public String getOaid() { return null; }
    }

    public static final class Builder {
        private final MSAdConfig config = new MSAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder downloadConfirm(int confirm) { return this; }
        public Builder enableDebug(boolean debug) { return this; }
        public Builder enableOaid(boolean enable) { return this; }
        public Builder customController(CustomController controller) { config.customController = controller; return this; }
        public MSAdConfig build() { return config; }
    }
}
