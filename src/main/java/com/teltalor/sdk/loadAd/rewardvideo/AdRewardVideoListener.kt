package com.teltalor.sdk.loadAd.rewardvideo

/**
 * Events a loaded reward video adapter (unnamed.BaseLoadAd) reports while it is shown.
 */
interface AdRewardVideoListener {
    fun onShow()
    fun onShowFail(fail: String)
    fun onVideoComplete()
    fun onRewardVerify()
    fun onClick()
    fun onAdClose()
}
