/*
 * Ends the reward request as failed when the ad cannot be shown. The SDK message is used as the
 * error, or an empty string when the message is null.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog
import kotlin.jvm.internal.Ref

/**
 * 激励视频广告展示错误的实现。
 */
internal class RewardAdShowErrorAction(
    private val message: String?,
    private val finished: Ref.BooleanRef,
    private val request: TosinAdManager.RewardRequest,
) : () -> Unit {
    override fun invoke() {
        DrivingLog.error("TosinAd", "reward show failed:${message.orEmpty()}")
        TosinAdManager.finishRewardOnce(finished, request, TosinAdManager.RewardResult(false, error = message.orEmpty()))
    }
}
