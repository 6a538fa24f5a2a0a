/*
 * Moves the VIP exchange request for a code onto Dispatchers.IO and returns its response
 * unchanged.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.exchangeVipOnIo(code: String): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        exchangeVipRequest(code)
    }
}
