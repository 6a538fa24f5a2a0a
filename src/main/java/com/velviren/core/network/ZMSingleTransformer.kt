/*
 * Turns a Single of a raw response body into a Single of ZMResponse: processor parses the body,
 * and any failure is passed to errorHandle to produce a replacement response.
 */
package com.velviren.core.network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import okhttp3.ResponseBody

class ZMSingleTransformer<T>(
    val processor: (ResponseBody) -> Observable<ZMResponse<T>>,
    val errorHandle: (Throwable) -> Observable<ZMResponse<T>>,
) : SingleTransformer<ResponseBody, ZMResponse<T>> {

    override fun apply(upstream: Single<ResponseBody>): SingleSource<ZMResponse<T>> {
        return upstream.flatMap {
            // Only the first item counts. An empty Observable fails with NoSuchElementException,
            // and that error also reaches errorHandle.
            return@flatMap processor(it).firstOrError()
        }.onErrorResumeNext {
            errorHandle(it).firstOrError()
        }
    }

}
