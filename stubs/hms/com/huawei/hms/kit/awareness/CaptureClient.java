// Stand-in for HMS Awareness Kit's CaptureClient (com.huawei.hms.kit.awareness), part of Huawei
// Mobile Services, which Maven Central does not serve. With no Huawei Mobile Services here every
// query fails with "HMS not available".
package com.huawei.hms.kit.awareness;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.kit.awareness.capture.BehaviorResponse;
import com.huawei.hms.kit.awareness.capture.CapabilityResponse;

public class CaptureClient {

    CaptureClient() {
    }

    public Task<BehaviorResponse> getBehavior() {
        return Task.failed(new Exception("HMS not available"));
    }

    public Task<CapabilityResponse> querySupportingCapabilities() {
        return Task.failed(new Exception("HMS not available"));
    }
}
