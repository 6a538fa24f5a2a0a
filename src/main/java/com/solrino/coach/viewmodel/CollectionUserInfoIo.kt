/*
 * Runs the view model's user-info collection request on the IO dispatcher and suspends the caller
 * until the response comes back.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 初始化用户采集数据
 * */
suspend fun collectionUserInfoIo(model: UserViewModel): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        model.collectionUserInfoRequest()
    }
}
