package com.teltalor.sdk.loadAd.interstitial

/**
 * Events a loaded interstitial adapter (unnamed.BaseLoadAd) reports while it is shown.
 */
interface AdInterstitialListener {
    fun onShow()
    fun onShowFail(fail: String)
    fun onClick()
    fun onAdClose()
}
