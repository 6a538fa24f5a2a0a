/*
 * On failure, emits null to routeDetailModel and ignores the throwable's details.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RouteViewModel.onJourneyDetailError(throwable: Throwable) {
    viewModelScope.launch {
        routeDetailModel.emit(null)
    }
}
