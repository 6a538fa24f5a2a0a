/*
 * Moves fetchCoreMotion onto Dispatchers.IO so the request and its logging run off the caller's
 * dispatcher, and returns its response unchanged.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.CoreMotion
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 在 [Dispatchers.IO] 上执行网络请求。
 */
suspend fun UserViewModel.fetchCoreMotionOnIo(): ZMResponse<CoreMotion> =
    withContext(Dispatchers.IO) {
        fetchCoreMotion()
    }
