/*
 * Receives splash ad SDK events and moves them onto the main thread. There, most events are
 * checked against the shared finished flag and the current splash token before they act. A load
 * success shows the ad in the weakly held container if the page and ad state still allow it. Load
 * and show failures end the splash through failSplashOnce, and dismissal ends it through
 * finishSplashOnce. Showing the ad also starts a display timeout that calls failSplashOnce when it
 * fires.
 */
package com.solrino.coach.ads

import android.app.Activity
import android.view.ViewGroup
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.l45
import cn.evvitra.ad.inland.util.oc3
import com.solrino.coach.ads.TosinAdManager.canRequestAd
import com.solrino.coach.ads.TosinAdManager.failSplashOnce
import com.solrino.coach.ads.TosinAdManager.finishSplashOnce
import com.solrino.coach.ads.TosinAdManager.joinNonBlank
import com.solrino.coach.ads.TosinAdManager.runOnMain
import com.solrino.coach.ads.TosinAdManager.scheduleSplashLoadTimeout
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

internal class LoadedSplashCallback(
    private val finished: Ref.BooleanRef,
    private val splashToken: Any,
    private val activityRef: WeakReference<Activity>,
    private val containerRef: WeakReference<ViewGroup>,
    private val onFinish: () -> Unit,
    private val onAdDisplayed: (() -> Unit)?,
    private val exposed: Ref.BooleanRef
) : AdSdkCleaner.SplashCallback {
    override fun onLoadSuccess(ad: AdSdkCleaner.SplashHandle) { runOnMain {
        // A stale or already finished splash must not show, and destroying the handle frees the
        // loaded ad.
        if (finished.element || splashToken !== TosinAdManager.splashToken) { ad.destroy(); return@runOnMain }
        val activity = activityRef.get()
        val container = containerRef.get()
        // The weak references may have cleared. Any of these conditions ends the splash as a
        // failure instead of showing it.
        if (activity == null || container == null || !canRequestAd() || activity.isFinishing || activity.isDestroyed || oc3.isActive()) {
            failSplashOnce(finished, splashToken, onFinish)
            return@runOnMain
        }
        DrivingLog.d("TosinAd", "splash loaded id=YOUR_SPLASH_AD_ID")
        try { ad.show(container) } catch (error: Throwable) {
            DrivingLog.e("TosinAd", "splash show error:$error")
            failSplashOnce(finished, splashToken, onFinish)
        }
    } }

    override fun onLoadFail(code: String?, message: String?) { runOnMain {
        DrivingLog.e("TosinAd", "splash load failed:${joinNonBlank(code, message)}")
        failSplashOnce(finished, splashToken, onFinish)
    } }

    override fun onExposure() { runOnMain {
        // Exposure only sets the shared exposed flag; it neither finishes the splash nor touches
        // any timeout.
        if (!finished.element && splashToken === TosinAdManager.splashToken) exposed.element = true
    } }
    override fun onShow() { runOnMain {
        if (!finished.element && splashToken === TosinAdManager.splashToken) {
            DrivingLog.d("TosinAd", "splash shown")
            onAdDisplayed?.invoke()
            // Limits the displayed ad to SPLASH_DISPLAY_TIMEOUT_MILLIS (15 s), after which
            // failSplashOnce runs.
            scheduleSplashLoadTimeout(SPLASH_DISPLAY_TIMEOUT_MILLIS, "splash display timeout") { failSplashOnce(finished, splashToken, onFinish) }
        }
    } }
    override fun onShowFail(message: String?) { runOnMain {
        DrivingLog.e("TosinAd", "splash show failed:${message.orEmpty()}")
        failSplashOnce(finished, splashToken, onFinish)
    } }
    /**
     * Unlike the other events, this runs on the calling thread and ignores both the token and the
     * finished flag.
     */
    override fun onClicked() { l45.suppressNextForeground(); DrivingLog.d("TosinAd", "splash clicked") }
    override fun onDismiss() { runOnMain { finishSplashOnce(finished, splashToken, onFinish) } }
}
