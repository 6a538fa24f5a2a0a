/*
 * Handles a failed un-learn call by emitting null to courseHomeModel in the view model's scope,
 * ignoring the Throwable itself.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class CourseCenterViewModelUnLearnError(private val vm: CourseCenterViewModel) :
    (Throwable) -> Unit {

    override fun invoke(result: Throwable) {
        vm.viewModelScope.launch {
            vm.courseHomeModel.emit(null)
        }
    }
}
