/*
 * Requests one page of the core course list and returns a ZMResponse in every case instead of
 * throwing. A non-200 reply with a message is shown as a toast through sHandler. A thrown error
 * becomes an ERROR_CODE response with a short user-facing message.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import retrofit2.HttpException

/**
 * 核心课程网络请求
 * @param model CourseCenterViewModel
 */
internal class CoreCourseV2Fetch(
    private val model: CourseCenterViewModel
) {
	suspend fun run(): ZMResponse<CoreCourseResultV2> {
		// This set is empty, so no code is exempt from the toast; add codes here to silence them.
		val ignoredCodes = setOf<Int>()
		return try {
			// page and pageSize are read from the view model when run is called, so set them
			// before calling.
			val params = mapOf("page" to model.page, "pageSize" to model.pageSize)
			val body = model.requestBody(params)
			val zmResponse: ZMResponse<CoreCourseResultV2> = model.courseApi.coreCourseList(body)
			Log.d("zmResponse", "TypeToken = ${zmResponse.code}")
			val code = zmResponse.code
			// Example: code 500 with a non-empty msg is toasted; an empty msg, or one containing
			// "接口", is not.
			if (code != 200 &&
				!ignoredCodes.contains(code) &&
				!TextUtils.isEmpty(zmResponse.msg) &&
				!zmResponse.msg.contains("接口")
			) {
				// The toast is posted to sHandler rather than shown here because run executes on
				// Dispatchers.IO when CoreCourseV2IoBlock calls it.
				CoreApp.CONTEXT.sHandler.post(UpdateToastRunnable(zmResponse))
			}
			zmResponse
		} catch (e: Throwable) {
			e.printStackTrace()
			Log.d("zmResponse", "error = $e")
			val msg = when (e) {
				is HttpException, is ConnectException -> "网络连接失败，请稍后尝试" // 网络异常
				is SocketTimeoutException -> "网络连接超时"
				is JsonParseException -> "数据解析异常"
				is CancellationException -> "" // 协程被取消
				else -> e.message ?: "No Message Error"
			}
			// A cancelled coroutine also ends here, with an empty msg.
			ZMResponse(msg, ERROR_CODE, null, null, null)
		}
	}
}
