package com.teltalor.sdk.loadAd.feedAd

/**
 * Events a loaded draw (video feed) adapter (unnamed.BaseLoadAd) reports while it plays.
 */
interface AdDrawListener {
    fun onShow()
    fun onShowFail(fail: String)
    fun onClick()
    fun onVideoStart()
    fun onVideoPause()
    fun onVideoResume()
    fun onVideoCompleted()
}
