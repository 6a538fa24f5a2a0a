/*
 * Reports a failed read-all request by emitting false on readAllMsgModel in viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun MessageViewModel.onReadAllMessageError(throwable: Throwable) {
    viewModelScope.launch {
        readAllMsgModel.emit(false)
    }
}
