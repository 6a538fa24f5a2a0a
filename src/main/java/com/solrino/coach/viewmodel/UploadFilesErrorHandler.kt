/*
 * On any upload error, emits null into the view model's uploadFilesModel from its coroutine scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class UploadFilesErrorHandler(private val model: UserViewModel) :
    (Throwable) -> Unit {
  override fun invoke(error: Throwable) {
    model.viewModelScope.launch { model.uploadFilesModel.emit(null) }
  }
}
