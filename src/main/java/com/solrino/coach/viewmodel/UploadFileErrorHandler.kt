/*
 * Handles any error by launching in the model's viewModelScope and emitting an empty string to
 * uploadFileModel, the same value a failed response emits.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class UploadFileErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.uploadFileModel.emit("")
        }
    }
}
