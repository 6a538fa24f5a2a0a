/*
 * Runs batchUploadRequest on Dispatchers.IO and suspends the caller until it returns; request
 * failures arrive as an error-coded response, not an exception.
 */
package com.solrino.coach.viewmodel

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

suspend fun UserViewModel.batchUploadOnIo(
    uploadManyPhoto: ArrayList<MultipartBody.Part>,
    dir: String
): ZMResponse<List<String>> {
    return withContext(Dispatchers.IO) {
        batchUploadRequest(uploadManyPhoto, dir)
    }
}
