/*
 * Launches coroutines driven by a RequestCallbacks block, and lets competing callbacks resume a
 * suspended continuation only once.
 */
package com.gyf.cactus.core.ext

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestCallbacks
import com.velviren.core.network.ZMResponse
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * rxLaunch 协程对外暴露的扩展协程
 */
fun <T> CoroutineScope.rxLaunch(
    init: RequestCallbacks<T>.() -> Unit
): Job {
    val request = RequestCallbacks<T>().apply {
        init()
    }
    // Catches exceptions thrown by onRequest or onSuccess in the launched coroutine and logs them.
    // If an onError is set, it also receives them; otherwise they are only logged.
    val handler = CoroutineExceptionHandler { _, throwable ->
        Log.d("zmResponse", "TypeToken = $throwable")
        if (request.onError != null) {
            request.onError?.invoke(throwable)
        }
    }
    return launch(handler) {
        val result = request.onRequest?.invoke()
        // A null result skips onSuccess, including when no onRequest was set. Any non-null value
        // is cast to T without a check and passed to onSuccess.
        if (result != null) {
            if (result is ZMResponse<*>) {
                request.onSuccess?.invoke(result as T)
            } else {
                request.onSuccess?.invoke(result as T)
            }
        }
    }
}

/** The same launch with the scope as first argument: rxLaunch(viewModelScope) { ... }. */
@JvmName("rxLaunchIn")
fun <T> rxLaunch(scope: CoroutineScope, init: RequestCallbacks<T>.() -> Unit): Job = scope.rxLaunch(init)

/** Inside a view model: rxLaunch<T> { ... } runs in its viewModelScope. */
fun <T> ViewModel.rxLaunch(init: RequestCallbacks<T>.() -> Unit): Job = viewModelScope.rxLaunch(init)

fun <T> safeResumeOnce(
    resumed: AtomicBoolean,
    continuation: CancellableContinuation<in T>,
    value: T
) {
    // compareAndSet lets only the first caller flip the flag and resume. Later calls do nothing,
    // which avoids the IllegalStateException that resuming a continuation twice would throw.
    if (resumed.compareAndSet(false, true)) {
        continuation.resumeWith(Result.success(value))
    }
}
