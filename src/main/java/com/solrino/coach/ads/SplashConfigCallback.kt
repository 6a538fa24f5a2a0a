/*
 * Carries a splash-ad config result through SDK init to loading the splash ad. The shared finished
 * flag stops every stage once the splash has ended. Each skip or failure ends the splash through
 * finishSplashOnce. The activity and container are held weakly, so each stage reads them again.
 */
package com.solrino.coach.ads

import android.app.Activity
import android.view.ViewGroup
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.oc3
import com.gyf.cactus.core.manager.MainManager
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * 开屏配置结果回调，由 configCallback 接收，驱动 SDK 初始化。
 */
internal class SplashConfigCallback(
    private val configCallback: Ref.ObjectRef<((Boolean) -> Unit)?>,
    private val finished: Ref.BooleanRef,
    private val activityRef: WeakReference<Activity>,
    private val splashToken: Any,
    private val onFinish: () -> Unit,
    private val containerRef: WeakReference<ViewGroup>
) : (Boolean) -> Unit {
    override fun invoke(adEnabled: Boolean) {
        // Clear the manager's slot only while it still holds this callback's current value, so a
        // newer callback installed meanwhile is left in place.
        if (TosinAdManager.splashConfigCallback == configCallback.element) TosinAdManager.splashConfigCallback = null
        if (finished.element) return
        val activity = activityRef.get()
        if (activity == null || !adEnabled || activity.isFinishing || activity.isDestroyed || MainManager.isVip() || oc3.isActive()) {
            // The when tests in the same order as the if, so the log names the first condition
            // that matched; its else branch covers oc3.isActive().
            DrivingLog.d(
                "TosinAd",
                "splash skipped by ${when {
                    activity == null -> "activity collected"
                    !adEnabled -> "adEnabled=false"
                    activity.isFinishing || activity.isDestroyed -> "activity invalid"
                    MainManager.isVip() -> "vip"
                    else -> "newUserFreeTrial(createTime=${MainManager.getUserInfo()?.createTime ?: ""})"
                }}"
            )
            TosinAdManager.finishSplashOnce(finished, splashToken, onFinish)
            return
        }
        TosinAdManager.stage = "initializing"
        // lateinit lets the lambda compare itself with TosinAdManager.splashInitCallback, the same
        // way the config callback is compared above.
        lateinit var initCallback: (Boolean) -> Unit
        initCallback = callback@{ ok: Boolean ->
            if (TosinAdManager.splashInitCallback == initCallback) TosinAdManager.splashInitCallback = null
            if (finished.element) return@callback
            // Read the activity again, because it may have been closed or collected while init was
            // running.
            val currentActivity = activityRef.get()
            if (!ok || currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
                DrivingLog.d("TosinAd", "splash skipped by init failed:${TosinAdManager.initError ?: "activity invalid"}")
                TosinAdManager.finishSplashOnce(finished, splashToken, onFinish)
            } else {
                TosinAdManager.stage = "loading"
                TosinAdManager.loadSplash(
                    token = splashToken,
                    activity = currentActivity,
                    containerRef = containerRef,
                    onReady = { },
                    onFinish = { success: Boolean ->
                        TosinAdManager.finishSplashOnce(finished, splashToken, onFinish)
                    }
                )
            }
        }
        // Stored before init is called, so the identity check at the top of the lambda can match
        // and clear it when the result arrives.
        TosinAdManager.splashInitCallback = initCallback
        val appContext = activity.applicationContext
        TosinAdManager.init(appContext, callback = initCallback)
    }
}
