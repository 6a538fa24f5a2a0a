// Stand-in for HMS Awareness Kit's BarrierUpdateRequest (com.huawei.hms.kit.awareness.barrier),
// part of Huawei Mobile Services, which Maven Central does not serve: the barriers to add, each
// with its label and the PendingIntent to fire, built by its Builder.
package com.huawei.hms.kit.awareness.barrier;

import android.app.PendingIntent;

import java.util.LinkedHashMap;
import java.util.Map;

public class BarrierUpdateRequest {

    private final Map<String, BehaviorBarrier> barriers;
    private final Map<String, PendingIntent> intents;

    private BarrierUpdateRequest(Map<String, BehaviorBarrier> barriers, Map<String, PendingIntent> intents) {
        this.barriers = barriers;
        this.intents = intents;
    }

    public static class Builder {

        private final Map<String, BehaviorBarrier> barriers = new LinkedHashMap<>();
        private final Map<String, PendingIntent> intents = new LinkedHashMap<>();

        public Builder addBarrier(String label, BehaviorBarrier barrier, PendingIntent intent) {
            barriers.put(label, barrier);
            intents.put(label, intent);
            return this;
        }

        public Builder deleteAll() {
            barriers.clear();
            intents.clear();
            return this;
        }

        public BarrierUpdateRequest build() {
            return new BarrierUpdateRequest(new LinkedHashMap<>(barriers), new LinkedHashMap<>(intents));
        }
    }
}
