/*
 * On splash dismissal, ends the splash through failSplashOnce with the token and finish callback
 * this action was built with.
 */
package com.solrino.coach.ads

import kotlin.jvm.internal.Ref

/**
 * Splash 关闭的实现。
 */
internal class SplashDismissAction(
    private val finished: Ref.BooleanRef,
    private val splashToken: Any?,
    private val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        TosinAdManager.failSplashOnce(finished, splashToken, onFinish)
    }
}
