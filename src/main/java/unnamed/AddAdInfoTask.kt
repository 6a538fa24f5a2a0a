/*
 * Loads one bidding ad through the manager and appends its result to the manager's shared
 * biddingResults list, but only if the calling coroutine is still active.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.addAdInfo(manager: AdLoadManager, data: PositionData.PositionsData) {
    manager.loadBiddingAd(data).let {
        // Locking the list stops concurrent callers from interleaving their adds, and the isActive
        // check drops results that arrive after cancellation.
        synchronized(manager.biddingResults) {
            if (isActive) {
                manager.biddingResults.add(
                    AdInfoData(
                        loadAd = it.second?.error,
                        isSuccess = it.first,
                        adData = it.second,
                    )
                )
            }
        }
    }
}
