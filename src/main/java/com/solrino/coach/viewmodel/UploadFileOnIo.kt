/*
 * Runs uploadFileRequest on Dispatchers.IO and suspends until it returns; request errors come back
 * as an error-coded response rather than an exception.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

suspend fun UserViewModel.uploadFileOnIo(
    picPart: MultipartBody.Part,
    fileName: String
): ZMResponse<String> {
    return withContext(Dispatchers.IO) {
        uploadFileRequest(picPart, fileName)
    }
}
