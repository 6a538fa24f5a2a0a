/*
 * Callbacks for banner ad show, show failure, click and close events.
 */
package com.teltalor.sdk.loadAd.bannerAd

interface AdBannerListener {
    fun onShow()
    fun onShowFail(fail: String?)
    fun onClick()
    fun onAdClose()
}
