/*
 * Starts deleting the current journey when the user confirms, showing a progress dialog first;
 * cancelling does nothing.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.ConfirmListener

internal class DeleteConfirmListener(private val activity: RouteDetailActivity) : ConfirmListener {
    override fun onCancel() {
    }

    override fun onConfirm() {
        activity.showPD()
        activity.routeViewModel.delJourney(activity.getJourneyId())
    }

}
