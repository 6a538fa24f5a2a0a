/*
 * Forwards an announcement response into displayAnnouncementModel inside viewModelScope. It emits
 * the data list on success and null otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal fun HomeViewModel.onDisplayAnnouncementsLoaded(zmResponse: ZMResponse<List<PeakAnnouncementDTO>>) {
    viewModelScope.launch {
        if (zmResponse.success) {
            displayAnnouncementModel.emit(zmResponse.data)
        }else{
            displayAnnouncementModel.emit(null)
        }
    }
}
