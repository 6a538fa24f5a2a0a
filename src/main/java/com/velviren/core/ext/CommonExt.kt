/*
 * Runs a one-second countdown in the lifecycle scope of an activity or fragment, with the same
 * logic for both. A cold flow emits time down to 1. start gets the launching scope before the
 * first value, next gets each value, and end runs on completion, including cancellation when the
 * lifecycle ends. Upstream errors are swallowed.
 */
package com.velviren.core.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * @param time 时长
 * @param start 开始
 * @param end 结束
 * @param next 下一时刻
 */
fun FragmentActivity.countDown(
    time: Int = 5,
    start: (CoroutineScope) -> Unit,
    end: () -> Unit,
    next: (Int) -> Unit
) {
    lifecycleScope.launch {
        flow {
            // With time 3, next gets 3, 2 and 1, and end comes about three seconds after start,
            // because delay also runs after the last value; a time of 0 or less calls only start
            // and end.
            for (i in time downTo 1) {
                emit(i)
                delay(1000)
            }
        }
            .onStart { start(this@launch) }
            .onCompletion { end() }
            .catch { }
            .collect {
                next.invoke(it)
            }
    }
}

/**
 * 倒计时
 * @param time 时长
 * @param start 开始
 * @param end 结束
 * @param next 下一时刻
 */
fun Fragment.countDown(
    time: Int = 5,
    start: (CoroutineScope) -> Unit,
    end: () -> Unit,
    next: (Int) -> Unit
) {
    // This uses the fragment's own lifecycle, not its view lifecycle.
    lifecycleScope.launch {
        flow {
            for (i in time downTo 1) {
                emit(i)
                delay(1000)
            }
        }
            .onStart { start(this@launch) }
            .onCompletion { end() }
            .catch { }
            .collect {
                next.invoke(it)
            }
    }
}
