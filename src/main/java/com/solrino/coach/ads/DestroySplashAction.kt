/*
 * Tears down the splash owned by one activity: it clears the token, finish callback and activity
 * reference, cancels both splash timeouts and destroys the ad.
 */
package com.solrino.coach.ads

import android.app.Activity

/**
 * 销毁 Splash 的实现。
 */
internal class DestroySplashAction(
    private val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        // Identity check: a splash started by a different activity instance is left running.
        if (TosinAdManager.splashActivityRef?.get() !== activity) return
        TosinAdManager.splashToken = null
        TosinAdManager.splashOnFinish = null
        TosinAdManager.clearSplashCallbacks()
        TosinAdManager.splashActivityRef?.clear()
        TosinAdManager.splashActivityRef = null
        TosinAdManager.cancelSplashTotalTimeout()
        TosinAdManager.cancelSplashLoadTimeout()
        TosinAdManager.destroySplashAd()
    }
}
