/*
 * Runs requestCourseHome on Dispatchers.IO and hands its response back to the suspended caller,
 * keeping the network call off the calling thread.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CourseCenterViewModel.fetchCourseHome(type: Int): ZMResponse<CoreCourseVideoBean> {
    return withContext(Dispatchers.IO) {
        requestCourseHome(type)
    }
}
