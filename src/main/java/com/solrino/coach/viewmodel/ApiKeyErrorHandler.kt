/*
 * On a failed API key request, launches the error saver in the view model's scope; the error
 * itself is dropped.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ApiKeyErrorHandler(
    private val model: UserViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            ApiKeyErrorSaver().save()
        }
    }
}
