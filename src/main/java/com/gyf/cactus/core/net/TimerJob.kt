/*
 * Emits to the collector once immediately, then once per second until the coroutine is cancelled.
 */
package com.gyf.cactus.core.net

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class TimerJob {
    internal suspend fun run(collector: FlowCollector<Unit>) {
        collector.emit(Unit)
        while (true) {
            delay(1000L) // 检查间隔
            collector.emit(Unit)
        }
    }
}
