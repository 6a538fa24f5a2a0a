// Stand-in for the UBiX SDK's init settings.
package com.ubix.ssp.open;

public final class UBiXAdSetting {
    public UBiXAdPrivacyManager privacyManager;

    public static final class Builder {
        private final UBiXAdSetting setting = new UBiXAdSetting();

        public Builder setPrivacyManager(UBiXAdPrivacyManager manager) { setting.privacyManager = manager; return this; }
        public UBiXAdSetting build() { return setting; }
    }
}
