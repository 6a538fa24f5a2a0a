/*
 * Fetches one page of the driver's records of a given type on the IO dispatcher, and turns errors
 * thrown by the request into a returned response. A reply whose code is not 200 is returned
 * unchanged after its message is shown as a toast. A thrown error is logged and turned into a
 * failure response with a readable message. The page values come from the view model's page and
 * pageSize fields, so they must be set before calling.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.dra.DRARecordBean
import app.dallatra.com.bean.dra.DRARecordBody
import app.dallatra.com.bean.dra.SearchBody
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.mainHandler
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.UserPrefs
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun DraViewModel.getDraRecordMoreData(type: Int): ZMResponse<DRARecordBean> {
        return withContext(Dispatchers.IO) {
            try {
                val bean = DRARecordBody()
                bean.page = page
                bean.pageSize = pageSize
                val searchBody = SearchBody()
                // The stored driver id limits the search to the current driver.
                searchBody.driverId = UserPrefs.getDriverId()
                searchBody.type = type
                bean.search = searchBody
                val zmResponse = service.getRecordPage(bean)
                if (zmResponse.code != 200) {
                    val msg = zmResponse.msg
                    // This block runs on an IO thread, so the toast is posted to the main handler;
                    // an empty message shows nothing.
                    mainHandler().post {
                        if (!TextUtils.isEmpty(msg))
                            showToast(CoreApp.appContext(), msg)
                    }
                }
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                zmResponse
            } catch (error: Throwable) {
                ErrorLogger.log(error, "error = ", error, "zmResponse")
                // Network, timeout and parse errors get fixed messages, cancellation gets an empty
                // one, and any other error uses its own message or a fallback.
                val errorMsg = when (error) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
                // The error text goes in the message slot, the code is fixed at 110, and the other
                // fields are null.
                ZMResponse<DRARecordBean>(errorMsg, 110, null, null, null)
            }
        }
    }
