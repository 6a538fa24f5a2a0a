/*
 * On a successful appeal, shows a toast, re-queries the journey detail through the hosting
 * RouteDetailActivity's view model and sends APPEAL_SUCCESS on the bus; a failed appeal does
 * nothing.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.activities.RouteDetailActivity
import com.velviren.stepcounter.utils.RxNPBusUtils

internal class AppealResultListener(private val fragment: RouteDetailFragment) : ((Boolean) -> Unit) {
    override fun invoke(success: Boolean) {
        if (success) {
            fragment.toast("申诉成功")
            (fragment.activity as? RouteDetailActivity)?.let { it.routeViewModel.queryJourneyDetail(it.getJourneyId()) }
            RxNPBusUtils.send("APPEAL_SUCCESS")
        }
    }
}
