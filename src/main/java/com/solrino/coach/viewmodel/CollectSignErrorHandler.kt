/*
 * Emits null to collectionSignModel for any failure of the collect-sign request, so observers
 * receive no list.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CollectSignErrorHandler(
    private val model: TrafficViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.collectionSignModel.emit(null)
        }
    }
}
