/*
 * Lets non-suspending callers clear the privacy version through a viewModelScope coroutine.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun UserViewModel.onPrivacyVersionError(error: Throwable) {
    viewModelScope.launch { emitPrivacyVersionError() }
}
