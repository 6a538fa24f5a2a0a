/*
 * Runs getApiKeyRequest on Dispatchers.IO and hands back its ZMResponse unchanged.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.getApiKeyOnIo(): ZMResponse<String> {
    return withContext(Dispatchers.IO) {
        getApiKeyRequest()
    }
}
