/*
 * Uploads a privacy setting on Dispatchers.IO, turning any failure into an ERROR_CODE response
 * instead of throwing.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.updateUserPrivacyOnIo(type: String, value: String): ZMResponse<Boolean> =
    withContext(Dispatchers.IO) {
        updatePrivacyRequest(type, value)
    }

/**
 * 上传用户隐私信息
 * 标识当前同意的隐私政策版本
 */
suspend fun UserViewModel.updatePrivacyRequest(type: String, value: String): ZMResponse<Boolean> {
    // The caller's type becomes the key, sent with the stored privacy version and a fixed app
    // version; a type equal to either fixed key is replaced by that later entry.
    val body = requestBody(
        mapOf(
            type to value,
            "privacyVersion" to DrivingPrefs.privacyVersion,
            "appVersion" to 1058
        )
    )
    return try {
        drivingApi.updateUserPrivacy(body).notifyIfError()
    } catch (e: Throwable) {
        errorResponse<Boolean>(e)
    }
}
