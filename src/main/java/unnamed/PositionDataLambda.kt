/*
 * Runs the bidding load for one position through AdLoadManager only while the scope is active;
 * otherwise it returns an android.util.Pair of false and null.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class PositionDataLambda(
    private val mAdLoadManager: AdLoadManager,
    private val data: PositionData.PositionsData
) {
    suspend operator fun invoke(scope: CoroutineScope) = if (scope.isActive) {
        mAdLoadManager.loadBiddingAd(data)
    } else {
        Pair(false, null)
    }
}
