/*
 * Ends the reward request as failed after a load error. The code and message are combined by
 * joinNonBlank, then logged and used as the error.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog
import kotlin.jvm.internal.Ref

/**
 * 激励视频广告加载失败的实现。
 */
internal class RewardLoadFailAction(
    private val code: String?,
    private val errorMessage: String?,
    private val finished: Ref.BooleanRef,
    private val request: TosinAdManager.RewardRequest,
) : () -> Unit {
    override fun invoke() {
        val msg = TosinAdManager.joinNonBlank(code, errorMessage)
        DrivingLog.error("TosinAd", "reward load failed:$msg")
        TosinAdManager.finishRewardOnce(finished, request, TosinAdManager.RewardResult(false, error = msg))
    }
}
