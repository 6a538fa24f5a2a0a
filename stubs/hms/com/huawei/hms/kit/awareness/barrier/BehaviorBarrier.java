// Stand-in for HMS Awareness Kit's BehaviorBarrier (com.huawei.hms.kit.awareness.barrier), part of
// Huawei Mobile Services, which Maven Central does not serve: a barrier that holds while the user
// keeps one of the given behavior types.
package com.huawei.hms.kit.awareness.barrier;

public class BehaviorBarrier {

    private final int[] behaviorTypes;

    private BehaviorBarrier(int[] behaviorTypes) {
        this.behaviorTypes = behaviorTypes;
    }

    public static BehaviorBarrier keeping(int... behaviorTypes) {
        return new BehaviorBarrier(behaviorTypes);
    }
}
