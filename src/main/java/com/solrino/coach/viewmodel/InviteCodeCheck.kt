/*
 * Checks an invite code on the IO dispatcher and returns a ZMResponse. That is either the server's
 * reply, or a response built here when the call throws. A failed reply with a message gets that
 * message toasted. A thrown exception becomes a response with ERROR_CODE and a message chosen by
 * the exception's type.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log

import cn.evvitra.ad.inland.util.toast

import com.google.gson.JsonParseException
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException

class InviteCodeCheck(private val model: UserViewModel, private val inviteCode: String) {
  suspend fun run() = withContext(Dispatchers.IO) {
    val handledCode = emptySet<Int>()
    try {
      // Show the server's message unless the call succeeded or the message concerns the API itself
      model.userApi.checkInviteCode(inviteCode).also { Log.d("zmResponse", "TypeToken = ${it.code}")
        // The toast is posted to the app handler because this block runs on an IO thread.
        if (it.code != 200 && it.code !in handledCode && !TextUtils.isEmpty(it.msg) && !it.msg.contains("接口")) CoreApp.CONTEXT.sHandler.post  { toast(CoreApp.CONTEXT, it.msg) } }
    } catch (t: Throwable) {
      t.printStackTrace()
      Log.d("zmResponse", "error = $t")
      // Unmatched exceptions fall back to their own message, and a null message becomes the fixed
      // fallback text.
      ZMResponse<Boolean>(
        when (t) {
          is HttpException,
          is ConnectException -> "网络连接失败，请稍后尝试"
          is SocketTimeoutException -> "网络连接超时"
          is JsonParseException -> "数据解析异常"
          is CancellationException -> ""
          else -> t.message
        } ?: "No Message Error", ERROR_CODE, null, null, null)
    }
  }
}
