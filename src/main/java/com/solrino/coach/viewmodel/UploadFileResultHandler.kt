/*
 * Turns an upload response into a value on uploadFileModel: the returned data on success,
 * otherwise an empty string, emitted from a coroutine in the model's viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

class UploadFileResultHandler(private val model: UserViewModel) : (ZMResponse<String>) -> Unit {
    override fun invoke(response: ZMResponse<String>) {
        model.viewModelScope.launch {
            if (response.success) {
                model.uploadFileModel.emit(response.data)
            } else {
                model.uploadFileModel.emit("")
            }
        }
    }
}
