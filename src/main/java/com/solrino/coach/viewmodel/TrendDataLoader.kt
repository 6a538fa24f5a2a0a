/*
 * Fetches four score-trend series and the first page of articles concurrently on Dispatchers.IO
 * and combines them into one HomeTrendBean. Each trend call goes through fetchTrend, which turns a
 * thrown error into a response carrying only a message and ERROR_CODE, so a failed series leaves
 * its field null instead of failing the whole load. The article request is not wrapped this way.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import cn.evvitra.ad.inland.util.toast
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.ScoreTrend
import com.gyf.cactus.core.net.driving.bean.HomeTrendBean
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * 趋势数据组合加载器。
 *
 * 同时请求近7天、近1个月、近6个月、近12个月四组趋势，以及文章数据，
 * 使用 [async] 并发执行，再依次 await 汇总成 [HomeTrendBean]。
 */
class TrendDataLoader(
    private val viewModel: HomeViewModel, // 可访问 drivingApi 和 requestBody 方法
) {
    /**
     * All five requests are async children of the withContext scope, so a failure that escapes one
     * of them cancels the others and is rethrown from here.
     */
    suspend fun load(): HomeTrendBean {
        return withContext(Dispatchers.IO) {
            // 1. 批量并发请求
            val seven = async { fetchTrend { viewModel.drivingApi.last7DaysStat() } }
            val month = async { fetchTrend { viewModel.drivingApi.lastMonthStat() } }
            val sixMonth = async { fetchTrend { viewModel.drivingApi.lastSixMonthsStat() } }
            val year = async { fetchTrend { viewModel.drivingApi.last12MonthsStat() } }
            val articleParams = mutableMapOf("page" to 1, "pageSize" to 10, "type" to 1)
            val articleBody = viewModel.requestBody(articleParams)
            // Not routed through fetchTrend, so errors here are not converted into an error
            // response.
            val articleDeffer = async { viewModel.requestArticle(articleBody) }

            // 2. 等待全部完成
            val sevenRes = seven.await()
            val monthRes = month.await()
            val sixMonthRes = sixMonth.await()
            val yearRes = year.await()
            val articleRes = articleDeffer.await()

            // 3. 组装
            HomeTrendBean().apply {
                // A null list, as in any error response from fetchTrend, stays null rather than
                // becoming empty.
                last7Data = sevenRes.data?.toMutableList()
                lastMonthData = monthRes.data?.toMutableList()
                last6MonthData = sixMonthRes.data?.toMutableList()
                lastYearData = yearRes.data?.toMutableList()
                articleData = articleRes.data
            }
        }
    }

    /** 请求一组评分趋势；出错时不抛出，而是返回 code 为 110 的响应 */
    private suspend fun fetchTrend(stat: suspend () -> ZMResponse<List<ScoreTrend>>): ZMResponse<List<ScoreTrend>> {
        // Always empty, so no code is excluded from the toast check below.
        val ignoredCodes = emptySet<Int>()
        return try {
            val response = stat()
            Log.d("zmResponse", "TypeToken = ${response.code}")
            // 非 200 且带提示信息时在主线程弹出 toast，包含“接口”字样的信息不展示
            if (response.code != 200 && !ignoredCodes.contains(response.code) &&
                !TextUtils.isEmpty(response.msg) && !response.msg.contains("\u63a5\u53e3")
            ) {
                // fetchTrend runs on an IO thread, so the toast is posted to sHandler instead of
                // being shown directly.
                CoreApp.CONTEXT.sHandler.post { CoreApp.CONTEXT.toast(response.msg) }
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            // Known failure types map to fixed messages, a cancellation gets an empty message, and
            // anything else falls back to its own message.
            val msg = when (e) {
                is HttpException, is ConnectException -> "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u5c1d\u8bd5"
                is SocketTimeoutException -> "\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6"
                is JsonParseException -> "\u6570\u636e\u89e3\u6790\u5f02\u5e38"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse<List<ScoreTrend>>(msg, ERROR_CODE, null, null, null)
        }
    }
}
