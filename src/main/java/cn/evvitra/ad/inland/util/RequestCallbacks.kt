package cn.evvitra.ad.inland.util

/**
 * Each handler may stay null, so callers must check before invoking it.
 * onRequest is a suspend block, so it is declared in Kotlin; the setOn* calls are the builder form of the same fields.
 */
open class RequestCallbacks<T> {
    var onRequest: (suspend () -> T)? = null
    var onError: ((Throwable) -> Unit)? = null
    var onSuccess: ((T) -> Unit)? = null
    /** Set by callers whose failures need no notice beyond their own onError (rxLaunch shows none of its own). */
    var ignoreEx: Boolean = false

    @JvmName("onRequestBlock") fun setOnRequest(onRequest: suspend () -> T) { this.onRequest = onRequest }
    @JvmName("onErrorBlock") fun setOnError(error: (Throwable) -> Unit) { this.onError = error }
    @JvmName("onSuccessBlock") fun setOnSuccess(success: (T) -> Unit) { this.onSuccess = success }
}

typealias RequestBuilder<T> = RequestCallbacks<T>
