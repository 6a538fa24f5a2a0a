/*
 * Emits the privacy payload into privacyVersionModel on success, or null when the response reports
 * failure.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.PrivacyBean
import com.velviren.core.network.ZMResponse

internal suspend fun UserViewModel.emitPrivacyVersion(result: ZMResponse<PrivacyBean>) {
    if (result.success) {
        privacyVersionModel.emit(result.data)
    } else {
        privacyVersionModel.emit(null)
    }
}
