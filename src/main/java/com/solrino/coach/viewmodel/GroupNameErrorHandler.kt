/*
 * Builds an error callback that ignores the throwable and clears the group-name result inside
 * viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun UserViewModel.groupNameErrorHandler(): (Throwable) -> Unit =
    { _ ->
        viewModelScope.launch {
            emitGroupNameEmpty()
        }
    }
