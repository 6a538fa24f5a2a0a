/*
 * Reports a failed route-state update by emitting false to routModel, ignoring the error itself.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class UpdateRouteStateError(private val viewModel: RouteViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.routModel.emit(false)
        }
    }
}
