/*
 * Runs loadUserInfo on the IO dispatcher with the view model as argument and returns its response.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.requestUserInfo(): ZMResponse<UserInfoData> =
    withContext(Dispatchers.IO) {
        loadUserInfo(this@requestUserInfo)
    }
