/*
 * Builds the journey query from the date range, the view model's current page and page size, and
 * an optional type, then runs it on the IO dispatcher. A non-200 response that has a message shows
 * that message as a toast. Any exception from the call is caught and turned into an error response
 * whose message depends on the exception type. The success and error handlers then emit the data,
 * or null, into drivingRecord within the view model's scope.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestCallbacks
import cn.evvitra.ad.inland.util.toast
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

internal class QueryJourneyCallback(
    private val beginDate: String,
    private val endDate: String,
    private val viewModel: RouteViewModel,
    private val type: Int?
) : Function1<RequestCallbacks<ZMResponse<RouteModel>>, Unit> {
    override fun invoke(builder: RequestCallbacks<ZMResponse<RouteModel>>) {
        builder.onRequest = {
            withContext(Dispatchers.IO) {
                // Page and pageSize are read when the request runs, so the view model's values at
                // that moment decide which page is fetched.
                val param = mutableMapOf<String, Any>(
                    "beginDate" to beginDate,
                    "endDate" to endDate,
                    "page" to viewModel.page,
                    "pageSize" to viewModel.pageSize
                )

                // The type key is added only when type is non-null; otherwise the body has no type
                // field.
                type?.apply {
                    param["type"] = this
                }

                val json = viewModel.requestBody(param)

                val filterCode = emptySet<Int>()
                runCatching {
                    viewModel.drivingApi.queryJourney(json).also {
                        Log.d("zmResponse", "TypeToken = ${it.code}")
                        if (it.code != 200) {
                            // Server messages that mention the interface itself are not shown to the user
                            if (!filterCode.contains(it.code) && !TextUtils.isEmpty(it.msg)) {
                                if (!it.msg.contains("接口")) {
                                    // The toast is posted through the app's handler instead of
                                    // being shown from the IO thread this block runs on.
                                    CoreApp.CONTEXT.sHandler.post {
                                        CoreApp.CONTEXT.toast(it.msg)
                                    }
                                }
                            }
                        }
                    }
                }.getOrElse {
                    it.printStackTrace()
                    Log.d("zmResponse", "error = $it")
                    val msg = when (it) {
                        is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                        is SocketTimeoutException -> "网络连接超时"
                        is JsonParseException -> "数据解析异常"
                        is CancellationException -> ""
                        else -> it.message ?: "No Message Error"
                    }
                    // The fallback response carries ERROR_CODE and no data instead of throwing the
                    // exception.
                    ZMResponse<RouteModel>(msg, ERROR_CODE, null, null, null)
                }

            }
        }

        builder.onSuccess = {
            viewModel.viewModelScope.launch {
                // An unsuccessful response emits null, the same as the error path.
                when (it.success) {
                    true -> {
                        viewModel.drivingRecord.emit(it.data)
                    }

                    false -> {
                        viewModel.drivingRecord.emit(null)
                    }
                }
            }

        }

        builder.onError = {
            viewModel.viewModelScope.launch {
                viewModel.drivingRecord.emit(null)
            }
        }
    }
}
