/*
 * Reports a failed privacy update by emitting false to updatePrivacyModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class UpdatePrivacyErrorHandler(private val model: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Emit suspends, so it runs in a coroutine tied to the view model's lifetime.
        model.viewModelScope.launch { model.updatePrivacyModel.emit(false) }
    }
}
