package com.teltalor.sdk.loadAd.splash

/**
 * Events a loaded splash adapter (unnamed.BaseLoadAd) reports while it is shown.
 */
interface AdSplashListener {
    fun onShow()
    fun onShowFail(fail: String)
    fun onClick()
    fun onAdClose()
}
