package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.OverviewShare
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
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

class RouteViewModel  : BaseViewModel() {

   /**
    * Null is emitted both on failure and when the server sends no data, so collectors cannot tell
    * these apart.
    */
   val drivingRouteModel = SingleEventChannel<RouteTopNumber?>()
   val overShareModel = SingleEventChannel<OverviewShare?>()

   fun queryHome(
      beginDate: String,
      endDate: String,
      type: Int?,
      userId: Int,
   ) {
      rxLaunch<RouteTopNumber?> {
         onRequest = {
            withContext(Dispatchers.IO) {
               //  创建请求参数
               val params: MutableMap<String, Any> = mutableMapOf(
                  "beginDate" to beginDate,
                  "endDate" to endDate,
                  "userId" to userId,
               )
               // The type key is omitted entirely when type is null.
               type?.let {
                  params["type"] = it
               }
               val params2 = requestBody(params)
               // Empty, so no response code is exempt from the toast below.
               val resultCode = emptySet<Int>()

               return@withContext try {
                  val responseAPI = drivingApi.queryHome(params2)
                  Log.d("zmResponse", "TypeToken = ${responseAPI.code}")
                  // A non-200 code only triggers a toast; data is still returned, possibly null.
                  if (responseAPI.code != 200) {
                     //请求成功返回非200
                     if (!resultCode.contains(responseAPI.code) && !TextUtils.isEmpty(responseAPI.msg) && !responseAPI.msg.contains(
                           "接口"
                        )
                     ) {
                        // The request runs on Dispatchers.IO, so the toast is posted to the
                        // main-thread handler.
                        CoreApp.CONTEXT.sHandler.post {
                           CoreApp.CONTEXT.toast(responseAPI.msg)
                        }
                     }
                  }

                  responseAPI.data
               } catch (e: Throwable) {
                  e.printStackTrace()
                  Log.d("zmResponse", "error = $e")
                  val errorMsg = when (e) {
                     is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                     is SocketTimeoutException -> "网络连接超时"
                     is JsonParseException -> "数据解析异常"
                     is CancellationException -> ""
                     else -> e.message ?: "No Message Error"
                  }
                  // Every error is caught here and turned into null data, so this block never
                  // throws and onSuccess receives null.
                  val responseAPI = ZMResponse<RouteTopNumber>(errorMsg, 110, null, null, null)
                  responseAPI.data
               }
            }
         }
         onSuccess = {
            viewModelScope.launch {
               drivingRouteModel.emit(it)
            }
         }
         onError = {
            viewModelScope.launch {
               drivingRouteModel.emit(null)
            }
         }
      }
   }

   fun journeyShare(time: String) {
      rxLaunch<ZMResponse<OverviewShare>> {
         onRequest = {
            drivingApi.journeyShare(requestBody(mutableMapOf<String, Any>("time" to time)))
         }
         onSuccess = {
            viewModelScope.launch {
               // An unsuccessful response emits null, the same as a failed request.
               if (it.success) {
                  overShareModel.emit(it.data)
               } else {
                  overShareModel.emit(null)
               }
            }
         }
         onError = {
            viewModelScope.launch {
               overShareModel.emit(null)
            }
         }
      }
   }


}
