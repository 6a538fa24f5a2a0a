/*
 * Records one splash exposure with the frequency limiter, for the current splash only.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.SplashFrequencyLimiter
import kotlin.jvm.internal.Ref

/**
 * Splash 展示后记录曝光。
 */
internal class SplashExposureAction(
    private val finished: Ref.BooleanRef,
    private val splashToken: Any?,
    private val exposureRecorded: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        // Skipped when the splash has finished or a newer splash token has replaced this one.
        if (finished.element || TosinAdManager.splashToken !== splashToken) return
        // The exposureRecorded ref makes repeated exposure events count only once.
        if (!exposureRecorded.element) {
            exposureRecorded.element = true
            SplashFrequencyLimiter.recordExposure()
            DrivingLog.debug("TosinAd", "splash exposure")
        }
    }
}
