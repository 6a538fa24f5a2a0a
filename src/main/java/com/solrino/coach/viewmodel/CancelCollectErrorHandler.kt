/*
 * Turns any failure of the cancel-collect call into a false emission on the view model's
 * cancelCollectModel flow.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CancelCollectErrorHandler(
    private val model: TrafficViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.cancelCollectModel.emit(false)
        }
    }
}
