// Stand-in for the TopOn (AnyThink) SDK's test-device info callback.
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String info);
}
