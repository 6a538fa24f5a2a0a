/*
 * On a user-info error, the throwable is ignored and the cached info is re-emitted.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun UserViewModel.onUserInfoError(throwable: Throwable) {
    viewModelScope.launch {
        emitCachedUserInfo()
    }
}
