/*
 * On a delete-working-hours failure, emits false to delWorkHourModel, launching in viewModelScope
 * because emit suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DelWorkingHoursError(private val model: UserViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.delWorkHourModel.emit(false)
        }
    }
}
