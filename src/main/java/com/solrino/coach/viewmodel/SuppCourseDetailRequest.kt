/*
 * Switches to Dispatchers.IO for fetchSuppCourseDetail and returns its response; failures inside
 * the fetch arrive as ERROR_CODE responses rather than exceptions.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun suppCourseDetailRequest(model: CourseCenterViewModel, suppId: Int?): ZMResponse<CoreCourseResultV2> {
    return withContext(Dispatchers.IO) {
        fetchSuppCourseDetail(model, suppId)
    }
}
