/*
 * Decides in which order the manager runs its floor (target) and bidding ad loads. When
 * biddingType is 2 the floor positions go first, and a floor result starts bidding and cancels the
 * manager's main scope. In any other case bidding goes first and floor loads follow. Each second
 * stage runs only while launchScope is still active.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class PositionBidJob(
    private val positionData: PositionData,
    private val adLoadManager: AdLoadManager,
    private val launchScope: CoroutineScope
) {

    /**
     * Each stage needs its position list to be non-null and non-empty. An empty or null list skips
     * that load, and the code goes on to the next check.
     */
    suspend fun execute() {
        //如果是保价优先
        if (positionData.biddingType == 2) {
            //保底广告有就走保底的
            if (positionData.targetPositions != null && positionData.targetPositions?.isNotEmpty() == true) {
                adLoadManager.executeInsurance()
            }

            // The result is checked even when no floor load ran in this call, so a result stored
            // on the manager earlier also counts.
            if (adLoadManager.insuranceResult != null) {
                //有保底就停止整个任务
                adLoadManager.startBidding()
                adLoadManager.mainScope?.cancel("保价成功，停止整个任务逻辑")
            }
            AdUtils.logDebug("保价广告无填充")
            // The cancel above can leave launchScope inactive, and then the bidding stage is
            // skipped.
            if (launchScope.isActive) {
                if (positionData.biddingPositions != null && positionData.biddingPositions?.isNotEmpty() == true) {
                    adLoadManager.executeBidding()
                }
            }
        } else {
            //竞价优先的情况
            if (positionData.biddingPositions != null && positionData.biddingPositions?.isNotEmpty() == true) {
                adLoadManager.executeBidding()
            }
            // A cancellation during bidding stops the floor stage from starting.
            if (launchScope.isActive) {
                if (positionData.targetPositions != null && positionData.targetPositions?.isNotEmpty() == true) {
                    adLoadManager.executeInsurance()
                }
            }
        }
    }
}
