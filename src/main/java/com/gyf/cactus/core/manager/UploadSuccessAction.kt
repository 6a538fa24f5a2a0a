/*
 * Handles a successful live upload. It logs the detail count and removes the journey from the view
 * model, resets data and cancels journey jobs if it is still current, then sends
 * INSERT_JOURNEY_SUCCESS.
 */
package com.gyf.cactus.core.manager

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.elvishew.xlog.XLog
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.UploadBean

internal class UploadSuccessAction(private val key: String, private val uploadingJourneyId: Long, private val uploadBean: UploadBean?) : () -> Unit {
    override fun invoke() {
        // A null bean or a null detail list is logged as size 0.
        val detailCount = uploadBean?.detailDaoList?.size ?: 0
        XLog.d("journeyUpload live_success key=$key, journeyId=$uploadingJourneyId, userId=${TripContext.userId}, detailSize=$detailCount")
        if (TripContext.journeyId == uploadingJourneyId) {
            MainManager.resetData()
        }
        Cactus.instance.viewModel?.removeJourney(uploadingJourneyId)
        if (TripContext.journeyId == uploadingJourneyId) {
            Cactus.instance.viewModel?.cancelJourneyJobs()
        }
        Cactus.instance.senEvent("INSERT_JOURNEY_SUCCESS")
    }
}
