/*
 * Lets non-suspending callers publish a privacy response by launching emitPrivacyVersion in
 * viewModelScope, which is cancelled if the view model is cleared.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

internal fun UserViewModel.onPrivacyVersionLoaded(result: ZMResponse<PrivacyBean>) {
    viewModelScope.launch { emitPrivacyVersion(result) }
}
