// Stand-in for HMS Awareness Kit's BehaviorStatus (com.huawei.hms.kit.awareness.status), part of
// Huawei Mobile Services, which Maven Central does not serve: the most likely detected behavior.
package com.huawei.hms.kit.awareness.status;

public class BehaviorStatus {

    private final DetectedBehavior mostLikelyBehavior;

    public BehaviorStatus(DetectedBehavior mostLikelyBehavior) {
        this.mostLikelyBehavior = mostLikelyBehavior;
    }

    public DetectedBehavior getMostLikelyBehavior() {
        return mostLikelyBehavior;
    }
}
