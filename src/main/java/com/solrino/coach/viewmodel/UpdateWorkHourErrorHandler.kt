/*
 * Reports a failed working-hours update by emitting false to updateWorkHourModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class UpdateWorkHourErrorHandler(private val model: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Emit suspends, so it runs in a coroutine tied to the view model's lifetime.
        model.viewModelScope.launch { model.updateWorkHourModel.emit(false) }
    }
}
