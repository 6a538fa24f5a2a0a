/*
 * Handles a failed traffic-rules index load by emitting null to trafficRulersModel in
 * viewModelScope, whichever throwable occurred.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TrafficRulersIndexError(
    private val viewModel: CourseCenterViewModel,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.trafficRulersModel.emit(null)
        }
    }
}
