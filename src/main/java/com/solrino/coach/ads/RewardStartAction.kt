/*
 * Starts a reward request and defines three splash finish actions that each just call
 * finishSplashOnce. The reward start replaces any current request. It then either goes straight to
 * showRewardVideoAfterConfig or first refreshes the ad feature config while a timer runs, so that
 * the timer and the config callback race to decide the outcome.
 */
package com.solrino.coach.ads

import android.app.Activity
import com.solrino.coach.ads.TosinAdManager.RewardRequest
import com.solrino.coach.ads.TosinAdManager.RewardResult
import com.solrino.coach.ads.TosinAdManager.cancelRewardTimeout
import com.solrino.coach.ads.TosinAdManager.currentRewardRequest
import com.solrino.coach.ads.TosinAdManager.dispatchRewardResult
import com.solrino.coach.ads.TosinAdManager.finishSplashOnce
import com.solrino.coach.ads.TosinAdManager.mainHandler
import com.solrino.coach.ads.TosinAdManager.releaseRewardRequest
import com.solrino.coach.ads.TosinAdManager.rewardConfigCallback
import com.solrino.coach.ads.TosinAdManager.rewardTimeoutRunnable
import com.solrino.coach.ads.TosinAdManager.showRewardVideoAfterConfig
import kotlin.jvm.internal.Ref

/** 激励视频启动：释放旧请求；需遵循广告开关时先刷新配置（带超时），再进入展示流程。 */
internal class RewardStartAction(
    private val activity: Activity,
    private val onResult: (RewardResult) -> Unit,
    private val shouldShow: () -> Boolean,
    private val onAdShown: () -> Unit,
    private val respectAdSwitch: Boolean,
    private val adId: String,
    private val userId: String,
    private val ext: Map<String, Any?>
) : () -> Unit {
    override fun invoke() {
        // A page that is already closing gets a cancel result at once, and no request is created.
        if (activity.isFinishing || activity.isDestroyed) { onResult(RewardResult(false, message = "reward canceled")); return }
        // Only one reward request is kept; the previous one is detached from the manager and
        // released before the new one is stored.
        currentRewardRequest?.let { oldRequest -> releaseRewardRequest(oldRequest).also { oldRequest.release() } }
        val request = RewardRequest(activity, shouldShow, onAdShown, onResult, respectAdSwitch).also { currentRewardRequest = it }
        // Without the ad switch, neither a config refresh nor a timeout is used.
        if (!respectAdSwitch) { showRewardVideoAfterConfig(request, adId, userId, ext); return }
        val timeout = Runnable { dispatchRewardResult(request, RewardResult(false, message = "reward config timeout")) }
        rewardTimeoutRunnable = timeout
        // If no config answer arrives within POINTS_REWARD_TIMEOUT_MILLIS (20 s), the request
        // fails with a config timeout.
        mainHandler.postDelayed(timeout, POINTS_REWARD_TIMEOUT_MILLIS)
        // lateinit lets the lambda compare against its own reference, so a callback that a later
        // start has replaced in rewardConfigCallback does nothing.
        lateinit var configCallback: (Boolean) -> Unit
        configCallback = { enabled ->
            if (currentRewardRequest === request && rewardConfigCallback === configCallback) {
                rewardConfigCallback = null
                cancelRewardTimeout()
                val currentActivity = request.activity()
                // The activity is read again from the request, since it may have finished while
                // the config was loading.
                if (enabled && currentActivity != null && !currentActivity.isFinishing && !currentActivity.isDestroyed) showRewardVideoAfterConfig(request, adId, userId, ext)
                else dispatchRewardResult(request, RewardResult(false, message = "ad disabled"))
            }
        }
        rewardConfigCallback = configCallback
        AdFeatureConfigManager.refresh(true, configCallback)
    }
}

internal class SplashFinishAction(private val finished: Ref.BooleanRef, private val splashToken: Any, private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() = finishSplashOnce(finished, splashToken, onFinish)
}

internal class SplashFinishFallbackAction(private val finished: Ref.BooleanRef, private val splashToken: Any, private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() = finishSplashOnce(finished, splashToken, onFinish)
}

internal class SplashFinishDelayedAction(private val finished: Ref.BooleanRef, private val splashToken: Any, private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() = finishSplashOnce(finished, splashToken, onFinish)
}
