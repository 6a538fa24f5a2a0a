/*
 * Loads a paged product list from drivingApi.productList and hands the result to the UI through
 * two one-shot event channels. productModel carries first-page loads and productMoreModel carries
 * follow-on pages. Both requests run on the IO dispatcher and surface non-200 server messages as
 * toasts. A thrown exception is turned into a fallback ZMResponse instead of propagating. The
 * shared page counter links the two calls: requestProduct resets it to 1 and requestProductMore
 * moves it forward by one page per successful load.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.gyf.cactus.core.bean.ProductResponse
import com.gyf.cactus.core.ext.rxLaunch
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class WalletViewModel :BaseViewModel(){
    /**
     *获取商品列表
     */
    var productModel = SingleEventChannel<ProductResponse?>()
    /**
     * 获取商品列表-加载更多
     */
    var productMoreModel = SingleEventChannel<ProductResponse?>()

    /**
     * Holds the last page that loaded successfully, counting from 1; it is read by both request
     * methods and written by both.
     */
    var page = 1
    var pageSize = 20
    fun requestProduct() {
        // Resetting before the launch means a refresh always asks for page 1, whatever earlier
        // load-more calls did to the counter.
        page =1
        rxLaunch(viewModelScope) {

            setOnRequest {
                withContext(Dispatchers.IO) {
                    val errorCodes = emptySet<Int>()

                    try {
                        // The page value is read when the request block runs, so it is the value
                        // set just above.
                        val bodys = requestBody(mapOf("page" to page, "pageSize" to pageSize))
                        drivingApi.productList(bodys).apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            // A response with any code other than 200 is still returned as the
                            // result; this branch only decides whether to show the server's
                            // message.
                            if (code != 200) {
                                if (errorCodes.contains(code)) {

                                } else if (!TextUtils.isEmpty(msg) && !msg.contains("接口")) {
                                    // The request runs on an IO thread, so the toast is posted to
                                    // the app's handler rather than shown directly. Messages that
                                    // contain 接口 are never toasted.
                                    CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT,msg) }
                                }
                            }
                        }

                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = ${e}")
                        // For example, a SocketTimeoutException yields the timeout text, and a
                        // cancellation yields an empty message.
                        val errorMsg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        // The fallback response carries code 110 and no data, and it becomes the
                        // block's result in place of the thrown exception.
                        ZMResponse<ProductResponse>(errorMsg, 110, null, null, null)
                    }

                }
            }

            // Observers receive the data when the response reports success and null otherwise, so
            // null is the failure signal.
            setOnSuccess(success = {

                viewModelScope.launch {
                    if (it.success) {
                        productModel.emit(it.data)
                    } else {
                        productModel.emit(null)
                    }
                }
            })

            // The error path also emits null, so the UI sees the same signal for every kind of
            // failure.
            setOnError(error = {
                viewModelScope.launch {
                    productModel.emit(null)
                }

            })


        }
    }

    /**
     * 获取商品列表-加载更多
     */
    fun requestProductMore() {
        // The next page is requested, and the page is advanced only when the request succeeds.
        val nextPage = page + 1
        rxLaunch(viewModelScope) {

            setOnRequest {
                withContext(Dispatchers.IO) {
                    val errorCodes = emptySet<Int>()

                    try {
                        // nextPage is captured before the launch, so this request always asks for
                        // the page after the one counted when the call was made.
                        val bodys = requestBody(mapOf("page" to nextPage, "pageSize" to pageSize))
                        drivingApi.productList(bodys).apply {
                            Log.d("zmResponse", "TypeToken = $code")
                            if (code != 200) {
                                if (errorCodes.contains(code)) {

                                } else if (!TextUtils.isEmpty(msg) && !msg.contains("接口")) {
                                    CoreApp.CONTEXT.sHandler.post { toast(CoreApp.CONTEXT,msg) }
                                }
                            }
                        }

                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = ${e}")
                        val errorMsg = when (e) {
                            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                            is SocketTimeoutException -> "网络连接超时"
                            is JsonParseException -> "数据解析异常"
                            is CancellationException -> ""
                            else -> e.message ?: "No Message Error"
                        }
                        ZMResponse<ProductResponse>(errorMsg, 110, null, null, null)
                    }

                }
            }

            setOnSuccess(success = {

                viewModelScope.launch {
                    if (it.success) {
                        // With page = 3, this call requests page 4 and sets page to 4 only here. A
                        // failed call leaves page at 3, so a retry asks for page 4 again.
                        page = nextPage
                        productMoreModel.emit(it.data)
                    } else {
                        productMoreModel.emit(null)
                    }
                }
            })

            setOnError(error = {
                viewModelScope.launch {
                    // Emitting null on error gives load-more observers the same failure signal as
                    // the first-page path.
                    productMoreModel.emit(null)
                }

            })


        }
    }
}
