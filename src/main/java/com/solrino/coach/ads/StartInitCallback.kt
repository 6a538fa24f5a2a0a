/*
 * Turns SDK init results into TosinAdManager.finishInit calls on the main thread, tagged with the
 * token given at construction.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog

/**
 * SDK 初始化结果回调。
 */
internal class StartInitCallback(
    private val initToken: Any
) : AdSdkCleaner.InitCallback {
    override fun onSuccess() {
        TosinAdManager.runOnMainThread {
            // A result from an older init attempt, whose token no longer matches, is dropped.
            if (TosinAdManager.initToken !== initToken) return@runOnMainThread
            // Success still counts as failure when ads are switched off, unless the current reward
            // request sets respectAdSwitch to false; with no request the switch applies.
            if (!AdFeatureConfigManager.isEnabled() && TosinAdManager.currentRewardRequest?.respectAdSwitch != false) {
                DrivingLog.d("TosinAd", "ignore init success because ads are disabled")
                TosinAdManager.finishInit(initToken, false, "ad disabled")
                return@runOnMainThread
            }
            DrivingLog.d(
                "TosinAd",
                "init success sdk=${AdSdkCleaner.sdkVersion()},bundle=Y260817/adx-2.9.76,appId=YOUR_APP_ID"
            )
            TosinAdManager.finishInit(initToken, true)
        }
    }

    override fun onFail(code: String?) {
        // A null code becomes an empty string in the error text.
        TosinAdManager.runOnMainThread { TosinAdManager.finishInit(initToken, false, "tosin init failed:${code.orEmpty()}") }
    }
}
