/*
 * A Runnable that shows the response's msg as a toast with the app context; CoreCourseV2HomeFetch
 * posts it to sHandler.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse

/**
 * 提示接口返回的消息
 * @param response ZMResponse<CoreCourseResultV2>
 */
internal class CoreCourseV2HomeToast(
    private val response: ZMResponse<CoreCourseResultV2>
) : Runnable {
	override fun run() {
		toast(CoreApp.CONTEXT, response.msg)
	}
}
