// Stand-in for HMS Awareness Kit's BehaviorResponse (com.huawei.hms.kit.awareness.capture), part of
// Huawei Mobile Services, which Maven Central does not serve: the answer to a behavior capture.
package com.huawei.hms.kit.awareness.capture;

import com.huawei.hms.kit.awareness.status.BehaviorStatus;

public class BehaviorResponse {

    private final BehaviorStatus behaviorStatus;

    public BehaviorResponse(BehaviorStatus behaviorStatus) {
        this.behaviorStatus = behaviorStatus;
    }

    public BehaviorStatus getBehaviorStatus() {
        return behaviorStatus;
    }
}
