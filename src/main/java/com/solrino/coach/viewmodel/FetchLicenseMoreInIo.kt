/*
 * Runs the license load-more page request on the IO dispatcher and returns its response to the
 * suspended caller.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 IO 调度器上拉取更多驾照课程数据。
 */
private suspend fun CourseCenterViewModel.fetchLicenseMoreInIo(): ZMResponse<CoreCourseLicenseBean> {
    return withContext(Dispatchers.IO) {
        loadLicenseMorePage()
    }
}
