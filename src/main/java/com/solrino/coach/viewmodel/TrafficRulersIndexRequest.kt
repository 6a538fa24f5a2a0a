/*
 * Runs fetchTrafficRulersIndex on the IO dispatcher and returns its response unchanged, which
 * keeps the fetch off the caller's thread.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CourseCenterViewModel.requestTrafficRulersIndex():
        ZMResponse<List<TrafficRulersBean>> {
    return withContext(Dispatchers.IO) {
        fetchTrafficRulersIndex()
    }
}
