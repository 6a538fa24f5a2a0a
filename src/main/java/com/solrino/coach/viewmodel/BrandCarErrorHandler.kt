/*
 * On a failed brand request, launches a coroutine in the view model's scope that publishes a null
 * brand list.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BrandCarErrorHandler(
    private val model: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            BrandCarEmptyPublisher(model).publish()
        }
    }
}
