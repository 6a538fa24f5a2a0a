// Stand-in for HMS Awareness Kit's CapabilityResponse (com.huawei.hms.kit.awareness.capture), part
// of Huawei Mobile Services, which Maven Central does not serve: the answer to a capability query.
package com.huawei.hms.kit.awareness.capture;

import com.huawei.hms.kit.awareness.status.CapabilityStatus;

public class CapabilityResponse {

    private final CapabilityStatus capabilityStatus;

    public CapabilityResponse(CapabilityStatus capabilityStatus) {
        this.capabilityStatus = capabilityStatus;
    }

    public CapabilityStatus getCapabilityStatus() {
        return capabilityStatus;
    }
}
