package com.teltalor.sdk.loadAd.splash

import com.teltalor.sdk.loadAd.model.AdError

/**
 * Callbacks of SplashAd: the load result, then the events of the shown splash.
 */
interface SplashListener {
    fun onLoadSuccess()
    fun onLoadFail(adError: AdError?)
    fun onShow()
    fun onShowFail(error: String?)
    fun onExposure()
    fun onClicked()
    fun onDismiss()
}
