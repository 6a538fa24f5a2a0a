/*
 * Reacts to the reward ad being shown, for the live and unfinished request only.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.SplashFrequencyLimiter
import kotlin.jvm.internal.Ref

/**
 * 激励视频广告展示的实现。
 */
internal class RewardAdShowAction(
    private val finished: Ref.BooleanRef,
    private val request: TosinAdManager.RewardRequest,
    private val adId: String,
) : () -> Unit {
    override fun invoke() {
        if (!finished.element && TosinAdManager.currentRewardRequest === request) {
            // Suppresses the next foreground splash through the frequency limiter before the
            // request is told the ad is shown.
            SplashFrequencyLimiter.suppressNextForeground()
            DrivingLog.debug("TosinAd", "reward shown id=$adId")
            // An exception from the shown callback is logged and does not propagate.
            runCatching { request.dispatchShown() }
                .onFailure { DrivingLog.error("TosinAd", "reward onAdShown error:$it") }
        }
    }
}
