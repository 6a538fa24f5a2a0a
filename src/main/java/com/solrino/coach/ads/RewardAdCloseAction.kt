/*
 * Handles the reward ad closing, on the main thread.
 */
package com.solrino.coach.ads

import kotlin.jvm.internal.Ref

/**
 * 激励视频广告关闭的实现。
 */
internal class RewardAdCloseAction(
    private val finished: Ref.BooleanRef,
    private val request: TosinAdManager.RewardRequest,
    private val adClosed: Ref.BooleanRef,
    private val rewardVerified: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        // Ignored once the request is finished or another request has become current.
        if (finished.element || TosinAdManager.currentRewardRequest !== request) return
        adClosed.element = true
        // If the reward was already verified, closing completes with success. Otherwise a 1500 ms
        // waiter fails the request with "reward not verified", unless a late verify arrives and
        // finishes it first.
        if (rewardVerified.element) {
            TosinAdManager.finishRewardOnce(finished, request, TosinAdManager.RewardResult(true))
        } else {
            // An earlier deferred runnable is cancelled before the new one is stored, so only one
            // waiter is pending.
            TosinAdManager.cancelDeferred()
            val waiter = Runnable {
                TosinAdManager.finishRewardOnce(
                    finished,
                    request,
                    TosinAdManager.RewardResult(false, error = "reward not verified"),
                )
            }
            TosinAdManager.deferredRunnable = waiter
            TosinAdManager.mainHandler.postDelayed(waiter, 1500L)
        }
    }
}
