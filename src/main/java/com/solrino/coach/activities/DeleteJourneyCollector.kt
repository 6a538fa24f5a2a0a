/*
 * Handles the delete result and closes the screen only when deletion succeeded.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.toast
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

internal class DeleteJourneyCollector(private val activity: RouteDetailActivity) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Runs on both outcomes, closing the dialog opened before the delete request.
        activity.dismissPD()
        if (value) {
            activity.toast("删除成功")
            // On success, other listeners on the bus get the "DEL_SUCCESS" event before this
            // screen finishes.
            RxNPBusUtils.send("DEL_SUCCESS")
            activity.finish()
        } else activity.toast("删除失败")
    }
}
