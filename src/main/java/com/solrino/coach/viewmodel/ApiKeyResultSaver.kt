/*
 * Saves and publishes the API key taken from a response.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.velviren.core.network.ZMResponse

internal class ApiKeyResultSaver(
    private val response: ZMResponse<String>,
    private val model: UserViewModel
) {
    suspend fun save() {
        val apiKey = response.data ?: ""
        // The key is saved only on success with a non-empty key, but it is emitted either way, so
        // a failure or null data emits an empty string.
        if (response.success && !TextUtils.isEmpty(apiKey)) {
            DrivingPrefs.setApiKey(apiKey)
        }
        model.apiKeyeData.emit(apiKey)
    }
}
