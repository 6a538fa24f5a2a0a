/*
 * Forwards each emitted announcement list to the activity's announcement dialog, turning null into
 * an empty list so the activity always receives a list.
 */
package com.solrino.coach

import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO

import kotlinx.coroutines.flow.FlowCollector

internal class PeakAnnouncementCollector(private val activity: MainActivity) : FlowCollector<List<PeakAnnouncementDTO>?> {
    override suspend fun emit(value: List<PeakAnnouncementDTO>?) {
        activity.showAnnouncementDialog(value ?: emptyList())
    }
}
