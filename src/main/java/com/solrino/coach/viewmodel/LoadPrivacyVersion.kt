/*
 * Switches to Dispatchers.IO to run fetchPrivacyVersion with this view model, then resumes the
 * caller with the resulting response.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.loadPrivacyVersion(): ZMResponse<PrivacyBean> {
    return withContext(Dispatchers.IO) {
        fetchPrivacyVersion(this@loadPrivacyVersion)
    }
}
