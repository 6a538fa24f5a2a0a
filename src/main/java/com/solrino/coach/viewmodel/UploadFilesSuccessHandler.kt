/*
 * Passes an upload response to uploadFilesModel from the view model's coroutine scope: the
 * returned string list when success is true, otherwise null, so failures look the same as errors.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class UploadFilesSuccessHandler(private val model: UserViewModel) :
    (ZMResponse<List<String>>) -> Unit {
  override fun invoke(response: ZMResponse<List<String>>) {
    model.viewModelScope.launch { if (response.success) model.uploadFilesModel.emit(response.data) else model.uploadFilesModel.emit(null) }
  }
}
