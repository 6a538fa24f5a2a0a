/*
 * Maps any Throwable from a request stream to a single ZMResponse holding an error message and
 * code, so observers receive a failed response instead of an error signal.
 */
package com.velviren.core.network

import io.reactivex.rxjava3.core.Observable
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * 请求错误统一处理
 */
class ZMErrorHandle<T> : (Throwable) -> Observable<ZMResponse<T>> {
    override fun invoke(error: Throwable): Observable<ZMResponse<T>> {
        error.printStackTrace()
        return if (error is ZMApiError) {
            return Observable.just(  ZMResponse(error.message?:"No Message Error",
                error.code,null,null,null))
        }else{
            // Every error other than ZMApiError gets code 110, with the message chosen by
            // exception type.
            val message = when (error) {
                is HttpException, is ConnectException -> ("网络连接异常")
                is SocketTimeoutException -> "网络连接超时"
                else -> error.message?:"No Message Error"
            }

            Observable.just(ZMResponse<T>(message, 110,null,null,null))
        }

    }
}
