package com.teltalor.sdk.loadAd.rewardvideo

import com.teltalor.sdk.loadAd.model.AdError

/**
 * Callbacks of RewardVideoAd: the load result, then the events of the shown video.
 */
interface RewardVideoListener {
    fun onLoadSuccess()
    fun onLoadFail(adError: AdError?)
    fun onADShow()
    fun onADShowError(error: String?)
    fun onExposure()
    fun onADClick()
    fun onVideoComplete()
    fun onRewardVerify()
    fun onAdClose()
}
