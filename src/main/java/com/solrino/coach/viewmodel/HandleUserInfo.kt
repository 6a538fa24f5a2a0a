/*
 * Launches applyUserInfo in viewModelScope, so the caller returns immediately and the work is
 * cancelled when the view model is cleared.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.bean.UserInfoData
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

fun UserViewModel.handleUserInfo(
    response: ZMResponse<UserInfoData>,
    recordingRevision: Long,
    isUpdate: Boolean,
) {
    viewModelScope.launch {
        applyUserInfo(response, recordingRevision, isUpdate)
    }
}
