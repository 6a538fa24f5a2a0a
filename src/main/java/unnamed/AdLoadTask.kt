/*
 * Runs one ad load for a manager. It first asks ConfigValueJob, on the IO dispatcher, for a cached
 * guaranteed-price ad. If one exists, it fixes the ad's price, reports the request and delivers
 * the ad to adCallback without bidding. Otherwise it runs PositionBidJob within the manager's
 * total time limit and calls startBidding afterwards.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.AddRequestAdBody
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AdLoadTask(
    private val manager: AdLoadManager,
    private val trackId: String,
    private val positionData: PositionData
) {

    suspend fun run(scope: CoroutineScope) {
        // 先尝试获取保价缓存广告
        withContext(Dispatchers.IO) { ConfigValueJob(manager).invoke() }?.let {
            AdUtils.logDebug("使用保价缓存广告-${it.adLoad?.adSource?.content}")

            // A non-positive price takes the targetPrice of the first target position whose
            // thirdPositionId equals the ad's codeId; price 0 with a match priced 150 becomes 150,
            // and with no match it stays 0.
            if (it.price <= 0) {
                manager.positionData?.targetPositions?.firstOrNull { position ->
                    position.thirdPositionId == it.adLoad?.codeId
                }?.let { position -> it.price = position.targetPrice }
            }

            manager.context?.let { context ->
                AdCacheManager.addRequestAd(
                    context,
                    AddRequestAdBody(
                        userId = manager.adConfig?.userId,
                        adSourceType = it.adLoad?.bindingType,
                        orderId = trackId,
                        adPositionId = it.adLoad?.adSpaceId,
                        adPositionCode = manager.adSlot,
                        adCode = it.adLoad?.adSource?.code,
                        bindId = it.adLoad?.positionThirdId,
                        adVoucher = it.adLoad?.adSource?.content,
                        initSuccess = 1,
                        sourceAdAccountId = it.adLoad?.thirdAccountId,
                        sourceAdPositionId = it.adLoad?.codeId,
                    )
                )
            }

            manager.adCallback?.invoke(
                AdInfoData(null, true, it, true)
            )
            // Returning here skips both the bid phase and startBidding.
            return
        }

        // 无缓存广告时在总超时内加载广告
        try {
            withTimeout(manager.totalTime) {
                with(PositionBidJob(positionData, manager, scope)) { invoke() }
            }
        } catch (e: TimeoutCancellationException) {
            AdUtils.logDebug("总超时触发（${manager.totalTime}ms），终止所有广告加载任务")
        } catch (e: CancellationException) {
            AdUtils.logDebug("广告加载任务被主动取消")
        } catch (e: Exception) {
            AdUtils.logDebug("广告加载主流程异常：${e.message}")
        } finally {
            // Runs after success, timeout, cancellation or a caught error, so bidding starts once
            // the bid phase ends.
            startBidding(manager)
        }
    }
}
