/*
 * Runs CoreCourseV2Fetch on Dispatchers.IO and suspends the caller until it returns. Fetch catches
 * every Throwable, so failures come back as an ERROR_CODE response.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 线程执行核心课程网络请求
 * @param model CourseCenterViewModel
 */
internal class CoreCourseV2IoBlock(
    private val model: CourseCenterViewModel
) {
	suspend fun run(): ZMResponse<CoreCourseResultV2> {
		return withContext(Dispatchers.IO) { CoreCourseV2Fetch(model).run() }
	}
}
