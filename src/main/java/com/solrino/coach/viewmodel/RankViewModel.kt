/*
 * Fetches four kinds of driving ranking data from drivingApi and hands each result to the screen
 * through one of three observable channels. Each request method runs its API call on
 * Dispatchers.IO inside rxLaunch. It turns a non-200 reply into a toast and turns a thrown error
 * into a ZMResponse carrying ERROR_CODE. Its onSuccess and onError callbacks then emit either the
 * payload or null into the matching channel. rankModel is shared by two methods, so an observer
 * sees whichever of those requests finished last.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.net.driving.bean.AdvanceRankResponse
import com.gyf.cactus.core.net.driving.bean.RankingBean
import com.gyf.cactus.core.net.driving.bean.RankingUiBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class RankViewModel : BaseViewModel() {

    /**
     * Receives results from both getDriverRankingByType and requestRank; null means the request
     * failed or its response was not marked success.
     */
    val rankModel: SingleEventChannel<RankingUiBean?> = SingleEventChannel<RankingUiBean?>()
    /**
     * Receives the vehicle score ranking from queryVehicleScoreRank, or null when that request
     * fails.
     */
    val advanceRankModel: SingleEventChannel<AdvanceRankResponse?> = SingleEventChannel()
    /**
     * Receives the current user's own ranking entry from requestMineRank, or null on failure.
     */
    val rankMineModel: SingleEventChannel<RankingBean?> = SingleEventChannel<RankingBean?>()

    /**
     * Requests the ranking for one category; type is passed to the API unchanged, including null.
     */
    fun getDriverRankingByType(type: Int?) {

        // onRequest builds a ZMResponse that is always non-null, because failures are caught below
        // and converted rather than rethrown; the callbacks then turn it into a channel emission.
        viewModelScope.rxLaunch<ZMResponse<RankingUiBean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // The try expression yields either the server's response or a synthetic error
                    // response, so zmResponse is assigned on both paths.
                    val zmResponse = try {
                        val apiResult =
                            drivingApi.getDriverRankingByType(type)
                        // Only the status code is logged, not the payload.
                        Log.d("zmResponse", "TypeToken = ${apiResult.code}")
                        // Codes added to this set would be exempt from the toast. While it is
                        // empty, every non-200 code goes on to the message check.
                        val errorCodes = emptySet<Int>()
                        if (apiResult.code != 200) {
                            if (!errorCodes.contains(apiResult.code)) {
                                // A toast appears only for a non-200 code whose message is
                                // non-empty and does not contain the fixed substring. Server
                                // messages containing that substring are shown to no one.
                                if (!TextUtils.isEmpty(apiResult.msg) && !apiResult.msg.contains("接口")) {
                                    // The toast is posted through the application's handler
                                    // instead of being called directly from the IO dispatcher
                                    // thread this block runs on.
                                    CoreApp.CONTEXT.sHandler.post {
                                        toast(CoreApp.CONTEXT, apiResult.msg)
                                    }
                                }
                            }
                        }
                        // A non-200 response is still returned as is, so it reaches onSuccess, and
                        // the success flag there decides what is emitted.
                        apiResult

                    } catch (t: Throwable) {

                        t.printStackTrace()
                        Log.d("zmResponse", "error = ${t}")

                        // Each listed exception class gets its own fixed message, and the code is
                        // set to ERROR_CODE. The three trailing positional nulls fill the
                        // remaining constructor parameters. These caught errors are never toasted
                        // here.
                        ZMResponse<RankingUiBean>(
                            msg = when (t) {
                                is HttpException, is ConnectException -> {
                                    "网络连接失败，请稍后尝试"
                                }

                                is SocketTimeoutException -> {
                                    "网络连接超时"
                                }

                                is JsonParseException -> {
                                    "数据解析异常"
                                }

                                is CancellationException -> {
                                    ""
                                }

                                else -> {
                                    // Any other throwable keeps its own message, or falls back to
                                    // a fixed English text when the message is null.
                                    t.message ?: "No Message Error"
                                }
                            }, code = ERROR_CODE, null, null, null
                        )

                    }

                    zmResponse
                }
            }
            // Emission happens in a new coroutine in viewModelScope, so it is dropped if the
            // ViewModel is cleared first. An unsuccessful response emits null rather than partial
            // data.
            onSuccess = { zmResponse ->
                viewModelScope.launch {
                    if (zmResponse.success) {
                        rankModel.emit(zmResponse.data)
                    } else {
                        rankModel.emit(null)
                    }
                }
            }
            // If rxLaunch reports an error, observers still get a null, so they can leave a
            // loading state in the same way as on a failed response.
            onError = {
                viewModelScope.launch {
                    rankModel.emit(null)
                }
            }
        }
    }

    /**
     * Fetches the vehicle score ranking through a request body instead of query arguments.
     */
    fun queryVehicleScoreRank () {
        viewModelScope.rxLaunch<ZMResponse<AdvanceRankResponse>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    // The page and size are fixed, so only the first page of at most 100 entries
                    // is ever requested; a larger ranking would need these values changed.
                    val params = mapOf(
                        "page" to 1,
                        "pageSize" to 100
                    );
                    // requestBody comes from BaseViewModel and is called outside the try. Anything
                    // it throws therefore escapes the conversion below and is left to rxLaunch's
                    // error path.
                    val body = requestBody(params)
                    val zmResponse = try {
                        val apiResult =
                            drivingApi.queryVehicleScoreRank(body)
                        Log.d("zmResponse", "TypeToken = ${apiResult.code}")
                        val errorCodes = emptySet<Int>()
                        if (apiResult.code != 200) {
                            if (!errorCodes.contains(apiResult.code)) {
                                if (!TextUtils.isEmpty(apiResult.msg) && !apiResult.msg.contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        toast(CoreApp.CONTEXT, apiResult.msg)
                                    }
                                }
                            }
                        }
                        apiResult

                    } catch (t: Throwable) {

                        t.printStackTrace()
                        Log.d("zmResponse", "error = ${t}")

                        ZMResponse<AdvanceRankResponse>(
                            msg = when (t) {
                                is HttpException, is ConnectException -> {
                                    "网络连接失败，请稍后尝试"
                                }

                                is SocketTimeoutException -> {
                                    "网络连接超时"
                                }

                                is JsonParseException -> {
                                    "数据解析异常"
                                }

                                is CancellationException -> {
                                    ""
                                }

                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            }, code = ERROR_CODE, null, null, null
                        )

                    }

                    zmResponse
                }
            }
            onSuccess = { zmResponse ->
                viewModelScope.launch {
                    // Same rule as the other requests: the data is emitted only when the response
                    // reports success, otherwise null.
                    if (zmResponse.success) {
                        advanceRankModel.emit(zmResponse.data)
                    } else {
                        advanceRankModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    advanceRankModel.emit(null)
                }
            }
        }
    }

    /**
     * Fetches the ranking entry for the current user. The API call takes no arguments, so the user
     * is identified by whatever the API layer attaches.
     */
    fun requestMineRank() {

        viewModelScope.rxLaunch<ZMResponse<RankingBean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val zmResponse = try {
                        val apiResult =
                            drivingApi.queryRankingByUserId()
                        // Only the status code is logged, just as in the other requests.
                        Log.d("zmResponse", "TypeToken = ${apiResult.code}")
                        val errorCodes = emptySet<Int>()
                        if (apiResult.code != 200) {
                            if (!errorCodes.contains(apiResult.code)) {
                                if (!TextUtils.isEmpty(apiResult.msg) && !apiResult.msg.contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        toast(CoreApp.CONTEXT, apiResult.msg)
                                    }
                                }
                            }
                        }
                        apiResult

                    } catch (t: Throwable) {

                        t.printStackTrace()
                        Log.d("zmResponse", "error = ${t}")

                        // This uses the same exception-to-message mapping as the other three
                        // requests; a change to one copy has to be repeated in all four.
                        ZMResponse<RankingBean>(
                            msg = when (t) {
                                is HttpException, is ConnectException -> {
                                    "网络连接失败，请稍后尝试"
                                }

                                is SocketTimeoutException -> {
                                    "网络连接超时"
                                }

                                is JsonParseException -> {
                                    "数据解析异常"
                                }

                                is CancellationException -> {
                                    ""
                                }

                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            }, code = ERROR_CODE, null, null, null
                        )

                    }

                    zmResponse
                }
            }
            onSuccess = { zmResponse ->
                viewModelScope.launch {
                    if (zmResponse.success) {
                        // Feeds a separate channel, so this result never overwrites the category
                        // rankings in rankModel.
                        rankMineModel.emit(zmResponse.data)
                    } else {
                        rankMineModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    rankMineModel.emit(null)
                }
            }
        }

    }

    /**
     * Fetches the general driver ranking with no category and writes into the same rankModel
     * channel as getDriverRankingByType.
     */
    fun requestRank() {

        viewModelScope.rxLaunch<ZMResponse<RankingUiBean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val zmResponse = try {
                        val apiResult =
                            drivingApi.getDriverRanking()
                        Log.d("zmResponse", "TypeToken = ${apiResult.code}")
                        val errorCodes = emptySet<Int>()
                        // Same toast rule as the other requests: non-200 code, non-empty message,
                        // filtered substring absent.
                        if (apiResult.code != 200) {
                            if (!errorCodes.contains(apiResult.code)) {
                                if (!TextUtils.isEmpty(apiResult.msg) && !apiResult.msg.contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post {
                                        toast(CoreApp.CONTEXT, apiResult.msg)
                                    }
                                }
                            }
                        }
                        apiResult

                    } catch (t: Throwable) {

                        t.printStackTrace()
                        Log.d("zmResponse", "error = ${t}")

                        ZMResponse<RankingUiBean>(
                            msg = when (t) {
                                is HttpException, is ConnectException -> {
                                    "网络连接失败，请稍后尝试"
                                }

                                is SocketTimeoutException -> {
                                    "网络连接超时"
                                }

                                is JsonParseException -> {
                                    "数据解析异常"
                                }

                                is CancellationException -> {
                                    ""
                                }

                                else -> {
                                    t.message ?: "No Message Error"
                                }
                            }, code = ERROR_CODE, null, null, null
                        )

                    }

                    // The response is returned from withContext, so onSuccess receives it after
                    // the switch back from the IO dispatcher.
                    zmResponse
                }
            }
            onSuccess = { zmResponse ->
                viewModelScope.launch {
                    if (zmResponse.success) {
                        // Emitting here replaces any category ranking shown from rankModel,
                        // because both methods share the channel.
                        rankModel.emit(zmResponse.data)
                    } else {
                        rankModel.emit(null)
                    }
                }
            }
            onError = {
                viewModelScope.launch {
                    // A failed general-ranking request emits null into rankModel, which also
                    // clears a category ranking loaded earlier.
                    rankModel.emit(null)
                }
            }
        }

    }
}
