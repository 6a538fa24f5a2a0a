/*
 * Suspending fetch of home course data that runs model.fetchCoreCourseV2Home off the caller's
 * thread and hands back its ZMResponse unchanged.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 请求首页数据，在 Dispatchers.IO 上执行。
 */
internal class RequestCoreCourseV2HomeFetch(
    private val model: CourseCenterViewModel
) {
    suspend operator fun invoke(): ZMResponse<CoreCourseResultV2> = withContext(Dispatchers.IO) {
        model.fetchCoreCourseV2Home()
    }
}
