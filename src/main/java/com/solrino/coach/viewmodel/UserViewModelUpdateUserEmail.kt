/*
 * Binds the user's email: the request runs on Dispatchers.IO and always yields a ZMResponse, and
 * the result callbacks emit the success flag or false to updateModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.updateUserEmailOnIo(email: String): ZMResponse<Any> =
    withContext(Dispatchers.IO) {
        bindEmailRequest(email)
    }

/**
 * 上传用户邮箱
 */
suspend fun UserViewModel.bindEmailRequest(email: String): ZMResponse<Any> {
    val body = requestBody(
        mapOf(
            "email" to email
        )
    )
    return try {
        // Any exception becomes an ERROR_CODE response, so callers never see a throw.
        userApi.bindUserEmail(body).notifyIfError()
    } catch (e: Throwable) {
        errorResponse<Any>(e)
    }
}


internal fun UserViewModel.onEmailUpdated(response: ZMResponse<Any>) {
    viewModelScope.launch {
        updateModel.emit(response.success)
        // Reloads user info whatever the success flag was.
        getUserInfo(true)
    }
}

internal fun UserViewModel.onEmailFailed(error: Throwable) {
    viewModelScope.launch { updateModel.emit(false) }
}
