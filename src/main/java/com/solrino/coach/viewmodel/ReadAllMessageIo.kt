/*
 * Runs the read-all request on the IO dispatcher, suspending the caller until its response is
 * returned.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.readAllMessageIo(): ZMResponse<Boolean> {
    return withContext(Dispatchers.IO) {
        requestReadAllMessage()
    }
}
