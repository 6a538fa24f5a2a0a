/*
 * Loads the company rank for an optional id on the IO dispatcher, in the same way as the record
 * request. A reply whose code is not 200 is shown as a toast on the main thread and returned
 * unchanged. A thrown error is logged and replaced by a failure response with a readable message
 * and no data.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import android.util.Log
import app.dallatra.com.bean.dra.DRACompanyBean
import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.ext.mainHandler
import com.velviren.core.ext.showToast
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

suspend fun DraViewModel.getOrgRank(id: Int?): ZMResponse<DRACompanyBean> {
        return withContext(Dispatchers.IO) {
            try {
                // A null id is passed to the service unchanged.
                val zmResponse = service.getCompanyRank(id)
                if (zmResponse.code!=200){
                    val msg = zmResponse.msg
                    mainHandler().post {
                        if (!TextUtils.isEmpty(msg))
                            showToast(CoreApp.appContext(),msg)
                    }
                }
                Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
                zmResponse
            }catch (error: Throwable){
                ErrorLogger.log(error, "error = ", error, "zmResponse")
                // Cancellation gives an empty message, known network and parse errors get fixed
                // texts, and other errors use their own message or a fallback.
                val errorMsg = when (error) {
                    is HttpException -> "网络连接失败，请稍后尝试"
                    is ConnectException -> "网络连接失败，请稍后尝试"
                    is SocketTimeoutException -> "网络连接超时"
                    is JsonParseException -> "数据解析异常"
                    is CancellationException -> ""
                    else -> error.message ?: "No Message Error"
                }
                ZMResponse<DRACompanyBean>(errorMsg, 110, null, null, null)
            }
        }
    }
