/*
 * Ends the splash through failSplashOnce during loading, with the token and finish callback
 * captured when this action was built.
 */
package com.solrino.coach.ads

import kotlin.jvm.internal.Ref

/**
 * 加载 Splash 时结束 Splash 的实现。
 */
internal class SplashLoadAction(
    private val finished: Ref.BooleanRef,
    private val splashToken: Any?,
    private val onFinish: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        TosinAdManager.failSplashOnce(finished, splashToken, onFinish)
    }
}
