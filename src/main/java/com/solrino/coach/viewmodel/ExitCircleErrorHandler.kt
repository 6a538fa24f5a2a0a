/*
 * When the exit-circle call fails with any Throwable, a coroutine in the view model's scope emits
 * false to exitCircleModel.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ExitCircleErrorHandler(private val model: CircleViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            model.exitCircleModel.emit(false)
        }
    }
}
