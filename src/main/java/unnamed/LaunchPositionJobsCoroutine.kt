/*
 * Runs loadBiddingAd for each entry of positionsList inside insuranceScope, one batch at a time,
 * and adds each launched job to the caller's list. Results are recorded while holding a lock on
 * insuranceAds. The first success sets insuranceResult and cancels the whole insuranceScope, which
 * stops the sibling coroutines and stops the loop from starting later batches.
 */
package unnamed

import com.teltalor.sdk.loadAd.model.AdInfoData
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Loads the insurance ads in batches of `parallelNum`; the first successful ad
 * becomes the insurance result and cancels the remaining insurance tasks.
 */
public suspend fun AdLoadManager.launchPositionJobs(targetJobs: MutableList<Job>): Unit {
    // With no config, the batch size falls back to 1 and positions load one by one. For example, 5
    // positions with parallelNum 2 form batches of 2, 2 and 1. chunked requires a positive size.
    val parallelNum = this.current?.parallelNum ?: 1
    val batches = this.positionsList.chunked(
        size = parallelNum,
    )
    for (batch in batches) {
        // This check runs only between batches, so a winner in one batch skips all later ones.
        if (this.insuranceResult != null) {
            break
        }
        batch.map { targetPosition ->
            val insuranceScope = this.insuranceScope
            // When insuranceScope is null, nothing is launched for this position.
            val insuranceJob = insuranceScope?.launch {
                val result = this@launchPositionJobs.loadBiddingAd(targetPosition)
                synchronized(
                    lock = this@launchPositionJobs.insuranceAds,
                ) {
                    // The lock makes checking and setting insuranceResult atomic across the batch.
                    // isActive drops results from a coroutine that was already cancelled.
                    if (this.isActive && result.first) {
                        val adInfoData = AdInfoData(
                            result.second?.error,
                            result.first,
                            result.second,
                        )
                        this@launchPositionJobs.insuranceAds.add(
                            element = adInfoData,
                        )
                        if (this@launchPositionJobs.insuranceResult == null) {
                            this@launchPositionJobs.insuranceResult = adInfoData
                            AdUtils.logDebug(
                                message = "保价广告加载成功，终止保价任务",
                            )
                            val insuranceScopeAfterSync = this@launchPositionJobs.insuranceScope
                            // Cancelling the scope also cancels every job still awaited in the
                            // join loop below.
                            insuranceScopeAfterSync?.cancel(
                                message = "保价广告加载成功，终止保价任务",
                                cause = null,
                            )
                        }
                    }
                }
            }
            if (insuranceJob != null) {
                targetJobs.add(
                    element = insuranceJob,
                )
            } else {
                null
            }
        }
        // Finished jobs from earlier batches are still in targetJobs and return at once. The next
        // batch starts only after every job here completes.
        for (job in targetJobs) {
            job.join()
        }
    }
}
