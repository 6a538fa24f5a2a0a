/*
 * Moves the group-name request onto the IO dispatcher and suspends the caller until its response,
 * possibly an error response, is ready.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.getByGroupNameIo(type: String): ZMResponse<MeItemInfoModel> =
    withContext(Dispatchers.IO) { getByGroupNameRequest(type) }
