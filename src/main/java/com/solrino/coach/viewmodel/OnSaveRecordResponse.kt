/*
 * Hands a save response to handleSaveRecordResult inside viewModelScope, so non-suspending callers
 * can use it.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun CourseCenterViewModel.handleCatching(response: ZMResponse<Boolean>) { viewModelScope.launch {
        handleSaveRecordResult(response)
    }
}
