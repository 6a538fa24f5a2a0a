/*
 * Runs requestJpushCall on Dispatchers.IO, keeping the network request off the caller's thread.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UserViewModel.requestJpushIo(id: String): ZMResponse<Boolean> = withContext(Dispatchers.IO) {
    requestJpushCall(id)
}
