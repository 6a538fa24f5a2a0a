/*
 * Only logs the SigMob initialization outcome. It holds no callback, so unlike SigMobStartListener
 * it reports nothing to callers.
 */
package com.teltalor.sdk.initsdk

import com.sigmob.windad.OnInitializationListener
import unnamed.AdUtils

/**
 * SigMob 初始化监听
 */
class SigMobInitCallback : OnInitializationListener {
    override fun onInitializationSuccess() {
        AdUtils.logDebug("initSingMob___onSuccess")
    }

    override fun onInitializationFail(error: String?) {
        AdUtils.logDebug("initSingMob___onFail__$error")
    }
}
