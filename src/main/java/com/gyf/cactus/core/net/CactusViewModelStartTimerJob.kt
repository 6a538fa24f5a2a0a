/*
 * Calls a callback every two seconds and suspends until the calling coroutine is cancelled.
 */
package com.gyf.cactus.core.net

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal suspend fun CactusViewModel.startTimerJob(
    callback: () -> Unit
) {
    // Emits the elapsed seconds once per second
    flow {
        var second = 0L
        while (true) {
            emit(second++)
            delay(1000)
        }
    }.collect { second ->
        if (second.toInt() % 2 == 0) {
            callback()
        }
    }
}
