/*
 * Error callback for joining a circle: it discards the throwable and launches a coroutine in
 * viewModelScope that emits false.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class JoinCircleErrorHandler(
    private val model: CircleViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            JoinCircleErrorCoroutine(model).run()
        }
    }
}
