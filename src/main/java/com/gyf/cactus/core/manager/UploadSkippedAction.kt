/*
 * Handles an upload skipped as non-driving. It logs the reason and metrics and removes the journey
 * from the view model. It clears risk events, resets data and cancels jobs only while that journey
 * is still current.
 */
package com.gyf.cactus.core.manager

import cn.evvitra.ad.inland.util.JourneyResult
import cn.evvitra.ad.inland.util.RiskEventRecorder
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.elvishew.xlog.XLog
import com.gyf.cactus.Cactus

internal class UploadSkippedAction(private val key: String, private val uploadingJourneyId: Long) : (JourneyResult.Skipped) -> Unit {
    override fun invoke(skipped: JourneyResult.Skipped) {
        XLog.w("journeyUpload live_skipped_non_driving key=$key, journeyId=$uploadingJourneyId, userId=${TripContext.userId}, reason=${skipped.reason}, ${skipped.metrics}")
        if (TripContext.journeyId == uploadingJourneyId) {
            RiskEventRecorder.clear()
        }
        if (TripContext.journeyId == uploadingJourneyId) {
            MainManager.resetData()
        }
        // Unlike the steps around it, removal happens whichever journey is current.
        Cactus.instance.viewModel?.removeJourney(uploadingJourneyId)
        if (TripContext.journeyId == uploadingJourneyId) {
            Cactus.instance.viewModel?.cancelJourneyJobs()
        }
    }
}
