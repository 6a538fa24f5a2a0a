/*
 * Implements a throwable callback that, on any error, launches in the view model's scope and emits
 * null into userDriverMode.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DrivingModeErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.userDriverMode.emit(null)
        }
    }
}
