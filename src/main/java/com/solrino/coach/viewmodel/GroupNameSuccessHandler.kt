/*
 * Builds a success callback that passes each response to emitGroupNameResult inside
 * viewModelScope, because that function suspends.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

internal fun UserViewModel.groupNameSuccessHandler(): (ZMResponse<MeItemInfoModel>) -> Unit =
    { target ->
        viewModelScope.launch {
            emitGroupNameResult(target)
        }
    }
