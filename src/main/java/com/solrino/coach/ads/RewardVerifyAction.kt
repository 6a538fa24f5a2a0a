/*
 * Marks the reward as verified for the live request. It succeeds right away if the ad was already
 * closed; otherwise success waits for the close action.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog
import kotlin.jvm.internal.Ref

/**
 * 激励视频广告验证的实现。
 */
internal class RewardVerifyAction(
    private val finished: Ref.BooleanRef,
    private val request: TosinAdManager.RewardRequest,
    private val rewardVerified: Ref.BooleanRef,
    private val adId: String,
    private val adClosed: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        // Ignored for finished requests and for requests that are no longer current.
        if (finished.element || TosinAdManager.currentRewardRequest !== request) return
        rewardVerified.element = true
        DrivingLog.debug("TosinAd", "reward verified id=$adId")
        if (adClosed.element) TosinAdManager.finishRewardOnce(finished, request, TosinAdManager.RewardResult(true))
    }
}
