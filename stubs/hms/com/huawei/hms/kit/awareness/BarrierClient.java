// Stand-in for HMS Awareness Kit's BarrierClient (com.huawei.hms.kit.awareness), part of Huawei
// Mobile Services, which Maven Central does not serve. With no Huawei Mobile Services here a
// barrier update fails with "HMS not available" and no barrier is ever registered.
package com.huawei.hms.kit.awareness;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.kit.awareness.barrier.BarrierUpdateRequest;

public class BarrierClient {

    BarrierClient() {
    }

    public Task<Void> updateBarriers(BarrierUpdateRequest request) {
        return Task.failed(new Exception("HMS not available"));
    }
}
