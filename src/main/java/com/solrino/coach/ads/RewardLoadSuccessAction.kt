/*
 * Runs on the main thread after a reward ad loads. It drops stale loads, arms a display timeout,
 * checks again that showing is still wanted, and then shows the ad.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog
import kotlin.jvm.internal.Ref

/**
 * 激励视频广告加载成功的实现。
 */
internal class RewardLoadSuccessAction(
    private val finished: Ref.BooleanRef,
    private val request: TosinAdManager.RewardRequest,
    private val ad: AdSdkCleaner.RewardVideoHandle,
    private val adId: String,
) : () -> Unit {
    override fun invoke() {
        // A load for a request that is already finished or no longer current is destroyed at once,
        // so the handle is released.
        if (finished.element || TosinAdManager.currentRewardRequest !== request) {
            ad.destroy()
            return
        }
        // Any pending reward timeout is replaced with one of 90000 ms (90 s), which fails the
        // request with "reward timeout" if it is still open then.
        TosinAdManager.cancelRewardTimeout()
        val timeout = Runnable {
            DrivingLog.error("TosinAd", "reward display timeout id=$adId")
            TosinAdManager.finishRewardOnce(
                finished,
                request,
                TosinAdManager.RewardResult(false, error = "reward timeout"),
            )
        }
        TosinAdManager.rewardTimeoutRunnable = timeout
        TosinAdManager.mainHandler.postDelayed(timeout, 90000L)
        val activity = request.activity()
        // Loading takes time, so the ad switch, shouldShow, the request still being current and
        // its activity being alive are all checked again. If any check fails, the request ends as
        // "reward canceled".
        if (!(TosinAdManager.canRequestAd(request.respectAdSwitch)
                && request.shouldShow()
                && TosinAdManager.currentRewardRequest === request
                && activity != null
                && !activity.isFinishing
                && !activity.isDestroyed)
        ) {
            TosinAdManager.finishRewardOnce(finished, request, TosinAdManager.RewardResult(false, error = "reward canceled"))
            return
        }
        // An exception thrown by show is caught and becomes a "reward show failed" result.
        runCatching { ad.show(activity) }
            .onFailure {
                DrivingLog.error("TosinAd", "reward show error:$it")
                TosinAdManager.finishRewardOnce(finished, request, TosinAdManager.RewardResult(false, error = "reward show failed"))
            }
    }
}
