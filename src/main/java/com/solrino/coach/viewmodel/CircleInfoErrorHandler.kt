/*
 * Handles a failed circle info load by emitting null to circleAllInfoModel from a coroutine in the
 * view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class CircleInfoErrorHandler(private val viewModel: CircleViewModel) : kotlin.Function1<Throwable, Unit> {
    override operator fun invoke(throwable: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.circleAllInfoModel.emit(null)
        }
    }
}
