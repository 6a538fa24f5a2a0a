/*
 * Moves the V2 sub-course request onto the IO dispatcher; because the body catches its own errors,
 * failures come back as a ZMResponse.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上拉取 V2 子课程列表。
 */
private suspend fun CourseCenterViewModel.requestSubCourseV2Io(): ZMResponse<CoreCourseResultV2> {
    return withContext(Dispatchers.IO) {
        requestSubCourseV2Body()
    }
}
