package com.solrino.coach.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits once right away, then again every 30 minutes.
internal suspend fun FlowCollector<Unit>.timerFlowBody() {
    emit(Unit)
    while (true) {
        // 1,800,000 ms is 30 minutes; cancelling the collector ends this loop.
        delay(1800_000L)
        emit(Unit)
    }
}
