/*
 * Error callback for avatar updates: for any throwable, it launches in the model's scope and emits
 * false to updateAvatarMode.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateAvatarErrorHandler(private val model: UserViewModel): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.updateAvatarMode.emit(false)
        }
    }
}
