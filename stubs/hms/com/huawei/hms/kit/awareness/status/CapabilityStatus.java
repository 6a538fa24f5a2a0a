// Stand-in for HMS Awareness Kit's CapabilityStatus (com.huawei.hms.kit.awareness.status), part of
// Huawei Mobile Services, which Maven Central does not serve: the capability codes a device
// supports.
package com.huawei.hms.kit.awareness.status;

public class CapabilityStatus {

    private final int[] capabilities;

    public CapabilityStatus(int[] capabilities) {
        this.capabilities = capabilities;
    }

    public int[] getCapabilities() {
        return capabilities;
    }
}
