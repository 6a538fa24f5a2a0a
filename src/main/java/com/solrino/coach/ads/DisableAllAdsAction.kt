/*
 * Shuts ads down when the ad switch is turned off. It ends any running splash first. Then, unless
 * the current reward request ignores the switch, it resets SDK init to IDLE, fails the pending
 * init callbacks and fails the reward request with "ad disabled".
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog

/**
 * 禁用所有广告的实现。
 */
internal object DisableAllAdsAction : () -> Unit {
    override fun invoke() {
        DrivingLog.debug("TosinAd", "disable all ads by adEnabled=false")
        // When a splash finish callback is set, calling it lets the splash's own finish path clean
        // up; otherwise the splash state is cleared here directly.
        val splashFinish = TosinAdManager.splashOnFinish
        if (splashFinish != null) {
            splashFinish()
        } else {
            TosinAdManager.splashToken = null
            TosinAdManager.splashOnFinish = null
            TosinAdManager.splashActivityRef?.clear()
            TosinAdManager.splashActivityRef = null
            TosinAdManager.cancelSplashTotalTimeout()
            TosinAdManager.cancelSplashLoadTimeout()
            TosinAdManager.destroySplashAd()
        }
        val request = TosinAdManager.currentRewardRequest
        // A reward request whose respectAdSwitch is false keeps running, and init state is left as
        // it is.
        if (request != null && !request.respectAdSwitch) return
        TosinAdManager.initToken = null
        TosinAdManager.cancelInitTimeout()
        TosinAdManager.initState = TosinAdManager.InitState.IDLE
        TosinAdManager.initError = null
        TosinAdManager.notifyInitCallbacks(false)
        if (request != null) {
            TosinAdManager.dispatchRewardResult(
                request,
                TosinAdManager.RewardResult(false, error = "ad disabled"),
            )
        }
    }
}
