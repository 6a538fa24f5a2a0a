/*
 * Handles a failed live journey upload. It logs the error code and detail count and sends
 * RED_POINT, and it resets data and cancels journey jobs only if the failed journey is still the
 * current one.
 */
package com.gyf.cactus.core.manager

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.elvishew.xlog.XLog
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.UploadBean

internal class UploadFailureAction(private val key: String, private val uploadingJourneyId: Long, private val uploadBean: UploadBean?) : (Int?) -> Unit {
    override fun invoke(code: Int?) {
        val detailCount = uploadBean?.detailDaoList?.size ?: 0
        XLog.e("journeyUpload live_failed key=$key, journeyId=$uploadingJourneyId, userId=${TripContext.userId}, code=$code, detailSize=$detailCount")
        // The id is compared because the current trip may have changed since this upload began.
        if (TripContext.journeyId == uploadingJourneyId) {
            MainManager.resetData()
        }
        Cactus.instance.senEvent("RED_POINT")
        if (TripContext.journeyId == uploadingJourneyId) {
            Cactus.instance.viewModel?.cancelJourneyJobs()
        }
    }
}
