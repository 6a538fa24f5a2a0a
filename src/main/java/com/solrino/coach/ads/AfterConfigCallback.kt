/*
 * Handles the result of reward initialization for one RewardRequest. It clears the shared init
 * callback only if that callback is still this one, and ignores results for a request that has
 * been replaced. Otherwise it loads the reward video or dispatches a failure.
 */
package com.solrino.coach.ads

import com.solrino.coach.ads.TosinAdManager.RewardRequest
import com.solrino.coach.ads.TosinAdManager.RewardResult
import com.solrino.coach.ads.TosinAdManager.currentRewardRequest
import com.solrino.coach.ads.TosinAdManager.dispatchRewardResult
import com.solrino.coach.ads.TosinAdManager.initError
import com.solrino.coach.ads.TosinAdManager.loadRewardVideo
import com.solrino.coach.ads.TosinAdManager.rewardInitCallback
import kotlin.jvm.internal.Ref

internal class AfterConfigCallback(
    private val initCallback: Ref.ObjectRef<(Boolean) -> Unit>,
    private val request: RewardRequest,
    private val adId: String,
    private val userId: String,
    private val ext: Map<String, Any?>
) : (Boolean) -> Unit {
    override fun invoke(ok: Boolean) {
        // initCallback is a Ref so this can be compared with the lambda stored in
        // rewardInitCallback, and a newer callback in that slot is left intact.
        if (rewardInitCallback === initCallback.element) rewardInitCallback = null
        // A newer request replaced this one, so this result is dropped without dispatching.
        if (currentRewardRequest !== request) return
        val activity = request.activity()
        if (!ok || activity == null || activity.isFinishing || activity.isDestroyed) {
            dispatchRewardResult(request, RewardResult(false, message = initError ?: "reward init failed"))
        } else if (request.shouldShow()) loadRewardVideo(request, adId, userId, ext)
        else dispatchRewardResult(request, RewardResult(false, message = "reward canceled"))
    }
}
