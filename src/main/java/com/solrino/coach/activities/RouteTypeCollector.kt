/*
 * Handles a route type change result: the dialog always closes, and only on success an UpdateInfo
 * is broadcast and the type is applied.
 */
package com.solrino.coach.activities

import com.gyf.cactus.core.net.driving.bean.UpdateInfo
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

internal class RouteTypeCollector(private val activity: RouteDetailActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        if (value) {
            // The event carries the journey id and the selected type, which may be null here.
            RxNPBusUtils.send(UpdateInfo().also {
                it.routeId = activity.getJourneyId()
                it.type = activity.mViewBinding.routeView?.mSelectedType
            })
            // A null selection falls back to 1, so journeyType is never null.
            activity.journeyType =
                activity.mViewBinding.routeView.mSelectedType ?: 1
            activity.mViewBinding.routeView.updateType()
        }
    }
}
