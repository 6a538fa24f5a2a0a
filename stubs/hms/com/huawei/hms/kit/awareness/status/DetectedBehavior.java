// Stand-in for HMS Awareness Kit's DetectedBehavior (com.huawei.hms.kit.awareness.status), part of
// Huawei Mobile Services, which Maven Central does not serve: a behavior type code with its
// confidence.
package com.huawei.hms.kit.awareness.status;

public class DetectedBehavior {

    private final int type;
    private final int confidence;

    public DetectedBehavior(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }
}
