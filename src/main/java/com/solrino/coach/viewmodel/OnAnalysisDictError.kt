/*
 * Emits null to riskConfigModel on failure; the error itself is not inspected.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun RouteViewModel.onAnalysisDictError(error :Throwable) {
    viewModelScope.launch {
        riskConfigModel.emit(null)
    }
}
