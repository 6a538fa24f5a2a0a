/*
 * Launches AddAdInfoTask for each bidding position in biddingScope and appends each job to
 * allJobs. It then suspends until every job in allJobs completes. A null scope launches nothing.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun AdLoadManager.launchBiddingJobs(
    biddingPositions: List<PositionData.PositionsData>,
    allJobs: MutableList<Job>
) {
    biddingPositions.forEach { position ->
        val job = biddingScope?.launch { this@launchBiddingJobs.AddAdInfoTask(position) }
        job?.let { allJobs.add(it) }
    }
    allJobs.forEach { it.join() }
}
