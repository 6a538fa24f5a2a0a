/*
 * Implements a throwable callback that launches in the view model's scope and tries to emit null
 * into homeData, ignoring tryEmit's result.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class HomeErrorHandler(private val model: UserViewModel) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        model.viewModelScope.launch {
            model.homeData.tryEmit(null)
        }
    }
}
