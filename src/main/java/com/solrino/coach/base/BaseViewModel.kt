/*
 * Gives view models a shared base that runs coroutine work on viewModelScope under a 30-second
 * timeout, creates a Retrofit API client and wraps network responses. Each launchUI overload
 * catches any Exception from its work, including a timeout, and either posts it to error or passes
 * it to a handler, then posts 200 to finally. request runs a call on the IO dispatcher and turns
 * non-200 responses into code 110.
 */
package com.solrino.coach.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.DrivingApiService as DrivingApi
import cn.evvitra.ad.inland.util.ApiClientManager as RetrofitHolder
import com.google.gson.Gson
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import okhttp3.MediaType
import okhttp3.RequestBody

open class BaseViewModel : ViewModel(),LifecycleObserver {

    /**
     * Only the single-block launchUI posts here; the other overloads give exceptions to their
     * errorHandler instead.
     */
    val error: SingleLiveEvent<Exception> by lazy { SingleLiveEvent<Exception>() }

    /**
     * Gets 200 from the finally block of every launchUI coroutine, after success and after failure
     * alike.
     */
    val finally: SingleLiveEvent<Int> by lazy { SingleLiveEvent<Int>() }

    val drivingApi: DrivingApi = RetrofitHolder.buildRetrofit("/love-ddt/").create(DrivingApi::class.java)



    /**
     * 包含具体错误信息
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch {
            try {
                // Running past 30,000 ms throws TimeoutCancellationException, which is an
                // Exception and so reaches the catch below.
                withTimeout(30_000) {
                    block()
                }
            } catch (e: Exception) {
                error.value = e
                e.printStackTrace()
            } finally {
                finally.value = 200
            }
        }
    }


    fun launchUI(
        showLoading :(Boolean)->Unit,
        tryCoroutinesBlock: suspend CoroutineScope.() -> Unit,
        errorHandler: (Exception) -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                // Loading is switched on before the timeout starts, and the finally block switches
                // it off even after an error or a timeout.
                showLoading(true)
                withTimeout(30_000) {
                    tryCoroutinesBlock()
                }
            } catch (e: Exception) {
                errorHandler(e)
            } finally {
                finally.value = 200
                showLoading(false)
            }
        }
    }

    fun launchUI(
        showLoading :(Boolean)->Unit,
        tryCoroutinesBlocks: Array<suspend CoroutineScope.() -> Unit>,
        errorHandler: (Exception) -> Unit
    ): Job {
        return viewModelScope.launch {
            try {
                showLoading(true)
                withTimeout(30_000) {
                    // The blocks run in order and share one 30-second limit, and an exception in
                    // one block skips the rest.
                    for (tryCoroutinesBlock in tryCoroutinesBlocks) {
                        tryCoroutinesBlock()
                    }
                }
            } catch (e: Exception) {
                errorHandler(e)
            } finally {
                finally.value = 200
                showLoading(false)
            }
        }
    }

    suspend fun <T> request(call: suspend () -> ZMResponse<T>): ZMResponse<T> {
        val resp = withContext(Dispatchers.IO) { call() }
        if (resp.code !=200){
            // Only msg is kept; a 401 response, for example, comes back with code 110 and null
            // payload fields.
            return ZMResponse<T>(resp.msg, 110, null, null, null)
        }
        return resp
    }

    /**
     * Gson serializes any object passed in, not only maps, into a UTF-8 JSON body.
     */
    fun requestBody(map : Any): RequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))

}
