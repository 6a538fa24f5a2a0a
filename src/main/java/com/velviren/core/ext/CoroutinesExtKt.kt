/*
 * Provides coroutine launchers tied to an activity, a fragment's view or a ViewModel lifecycle,
 * plus wrappers that run a synchronous network call and turn any thrown exception into a response
 * object. On failure the response carries code 110 and a readable message. zmResponse also posts a
 * ToastRunnable to the app handler for non-200 responses that have a message. ResponseBody.to
 * decodes JSON with Gson on the IO dispatcher.
 */
package com.velviren.core.ext

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.velviren.core.CoreApp
import com.velviren.core.network.JHZMResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

/**
 * 启动协程
 */
fun AppCompatActivity.runInLifeCycle(block: suspend () -> Unit) {
    lifecycleScope.launch {
        block.invoke()
    }
}

/**
 * 启动IO协程
 */
fun AppCompatActivity.runInLifeCycleIO(block: suspend () -> Unit) {
    lifecycleScope.launch(Dispatchers.IO) {
        block.invoke()
    }
}

/**
 * 启动协程
 */
fun Fragment.runInLifeCycle(block: suspend () -> Unit) {
    // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed;
    // viewLifecycleOwner throws if no view exists yet.
    viewLifecycleOwner.lifecycleScope.launch {
        block.invoke()
    }
}

/**
 * 启动IO协程
 */
fun Fragment.runInLifeCycleIO(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
        block.invoke()
    }
}

/**
 * 启动协程
 */
fun ViewModel.runInLifeCycle(block: suspend () -> Unit) {
    viewModelScope.launch {
        block.invoke()
    }
}

/**
 * 请求网络扩展
 */
fun <R> juHeResponse(block: () -> JHZMResponse<R>): JHZMResponse<R> {
    // block is not a suspend function, so it runs synchronously on the caller's thread.
    return try {
        val response = block.invoke()
        Log.d("zmResponse", "TypeToken = ${response.error_code}")
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        // Cancellation maps to an empty message and is returned as a failure response rather than
        // rethrown.
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        JHZMResponse(message, 110, null)
    }
}

/**
 * 网络数据 解析
 */
suspend inline fun <reified T> ResponseBody.to(): ZMResponse<T> =
    withContext(Dispatchers.IO) {
        // The anonymous TypeToken captures the reified T, so Gson sees the full ZMResponse<T>
        // type; body.string() consumes the body, so it parses once.
        val parse: (ResponseBody) -> ZMResponse<T> = { body ->
            Gson().fromJson(body.string(), object : TypeToken<ZMResponse<T>>() {}.type)
        }
        parse(this@to)
    }

/**
 * 请求网络扩展
 */
fun <R> zmResponse(
    silentCodes: Set<Int> = emptySet(),
    block: () -> ZMResponse<R>,
): ZMResponse<R> {
    return try {
        val response = block.invoke()
        Log.d("zmResponse", "TypeToken = ${response.code}")
        // A toast appears only for a non-200 code outside silentCodes with a non-empty msg lacking
        // "接口"; for example, code 500 with silentCodes {500} shows none.
        if (response.code != 200 && !silentCodes.contains(response.code)
            && !TextUtils.isEmpty(response.msg) && !(response.msg.orEmpty().contains("接口"))
        ) {
            // Posting to the handler lets the toast run on the handler's thread whatever thread
            // called this.
            CoreApp.CONTEXT.sHandler.post(ToastRunnable(response))
        }
        response
    } catch (e: Throwable) {
        e.printStackTrace()
        Log.d("zmResponse", "error = $e")
        val message = when (e) {
            is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
            is SocketTimeoutException -> "网络连接超时"
            is JsonParseException -> "数据解析异常"
            is CancellationException -> ""
            else -> e.message ?: "No Message Error"
        }
        ZMResponse(message, 110, null, null, null)
    }
}
