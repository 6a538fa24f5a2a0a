/*
 * Launches emitReadAllResult in viewModelScope so a non-suspending success callback can deliver
 * the response.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun MessageViewModel.onReadAllMessageSuccess(response: ZMResponse<Boolean>) {
    viewModelScope.launch {
        emitReadAllResult(response)
    }
}
