package cn.evvitra.ad.inland.util

/**
 * Each handler may stay null, so callers must check before invoking it.
 * onRequest is a suspend block, so it is declared in Kotlin; the setOn* calls are the builder form of the same fields.
 */
open class RequestCallbacks<T> {
    var onRequest: (suspend () -> T)? = null
    var onError: ((Throwable) -> Unit)? = null
    var onSuccess: ((T) -> Unit)? = null

    @JvmName("onRequestBlock") fun setOnRequest(onRequest: suspend () -> T) { this.onRequest = onRequest }
    @JvmName("onErrorBlock") fun setOnError(onError: (Throwable) -> Unit) { this.onError = onError }
    @JvmName("onSuccessBlock") fun setOnSuccess(onSuccess: (T) -> Unit) { this.onSuccess = onSuccess }
}

typealias RequestBuilder<T> = RequestCallbacks<T>
typealias vo0<T> = RequestCallbacks<T>
