/*
 * Builds a callback that, in viewModelScope, emits false to updateAvatarMode on failure, or on
 * success emits the returned flag, treating null as false, and then refreshes user info.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

internal fun UserViewModel.updateAvatarResultHandler(): (ZMResponse<Boolean>) -> Unit {
    return {
        viewModelScope.launch {
            if (!it.success) {
                updateAvatarMode.emit(false)
            } else {
                updateAvatarMode.emit(it.data ?: false)
                getUserInfo(true)
            }
        }
    }
}
