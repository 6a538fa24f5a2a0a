/*
 * On any throwable, emits null to trafficSignDetailModel in viewModelScope, so observers get no
 * detail list.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RequestTrafficSignsByIdErrorHandler(private val model: TrafficViewModel) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.trafficSignDetailModel.emit(null)
        }
    }
}
