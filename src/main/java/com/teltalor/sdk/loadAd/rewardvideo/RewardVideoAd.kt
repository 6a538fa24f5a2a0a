/*
 * Loads one reward video for a position through AdLoadUtils, keeps the returned adapter and turns
 * its events into RewardVideoListener calls. On success the adapter gets an AdRewardVideoListener,
 * is removed from AdCache, and only then is onLoadSuccess called. showAd does nothing until that
 * has happened. Show and click reach the app only while the AdLoadUtils has isCallBackShow set.
 * destory stops the load through AdLoadUtils, releases the adapter and drops the listener, so
 * later events reach no one.
 */
package com.teltalor.sdk.loadAd.rewardvideo

import android.app.Activity
import android.content.Context
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.config.RewardVideoConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCache
import unnamed.BaseLoadAd

/**
 * Loads one reward video for the configured position and shows it.
 */
class RewardVideoAd(context: Activity, config: RewardVideoConfig) {

    internal var adLoadUtils: AdLoadUtils? = null

    internal var mAdPostion: BaseLoadAd? = null

    internal var mListener: RewardVideoListener? = null

    private var mContext: Activity = context

    private var mConfig: RewardVideoConfig? = config

    private val isLoading = AtomicBoolean(false)

    /** Only one load runs at a time; either result clears the flag. */
    fun loadRewardVideo(listener: RewardVideoListener) {
        // While the flag is set, a second call returns without calling the listener. If destory
        // runs before the position config arrives, AdLoadUtils drops the result, neither handler
        // clears the flag, and later loads on this object return here.
        if (isLoading.get()) return
        isLoading.set(true)
        mListener = listener
        // A new helper per load, so isCallBackShow starts true and destory reaches only the latest
        // load.
        adLoadUtils = AdLoadUtils()
        // A null config gives an empty codeId; adNum, width and height keep AdLoadUtils' defaults
        // of 1, 0 and 0.
        adLoadUtils?.loadAd(mContext, mConfig?.codeId ?: "", PostionEnum.TYPE_rewardVideo.code,
            { adError -> handleLoadFail(adError) },
            { _, adPostion -> handleLoadSuccess(adPostion) },
            mConfig?.userId ?: "", mConfig?.extraData ?: ""
        )
    }

    /** An Activity context is shown in directly; otherwise the one the ad was loaded with. */
    fun showAd(context: Context) {
        val ad = mAdPostion ?: return
        // For example, showAd(applicationContext) passes no Activity, so the ad is shown with the
        // Activity given to the constructor.
        ad.setActivity(context as? Activity ?: mContext)
        ad.showAd()
    }

    fun destory() {
        adLoadUtils?.destory()
        adLoadUtils = null
        // Once mAdPostion is cleared, showAd returns at once.
        mAdPostion?.destroy2()
        mAdPostion = null
        mListener = null
    }

    private fun handleLoadFail(e: AdError?) {
        isLoading.set(false)
        mListener?.onLoadFail(e)
    }

    private fun handleLoadSuccess(adPostion: BaseLoadAd) {
        isLoading.set(false)
        mAdPostion = adPostion
        // Read once here, so every upAction of this ad logs the same user, or "" when the adapter
        // has no load info.
        val userId = adPostion.adLoad?.userId ?: ""
        adPostion.setRewardListener(object : AdRewardVideoListener {
            override fun onShow() {
                adLoadUtils?.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code, userId)
                // After destory adLoadUtils is null, so this test is false and nothing reaches the
                // app.
                if (adLoadUtils?.isCallBackShow == true) {
                    mListener?.onADShow()
                    mListener?.onExposure()
                }
            }

            // Show failures are neither logged nor gated by isCallBackShow.
            override fun onShowFail(fail: String) {
                mListener?.onADShowError(fail)
            }

            override fun onVideoComplete() {
                mListener?.onVideoComplete()
            }

            override fun onRewardVerify() {
                adLoadUtils?.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_VERIFY.code, userId)
                mListener?.onRewardVerify()
            }

            override fun onClick() {
                adLoadUtils?.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code, userId)
                if (adLoadUtils?.isCallBackShow == true) mListener?.onADClick()
            }

            override fun onAdClose() {
                adLoadUtils?.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code, userId)
                mListener?.onAdClose()
            }
        })
        // The adapter leaves AdCache under the configured codeId before success is reported.
        AdCache.getInstance().removeAd(mConfig?.codeId ?: "", adPostion)
        mListener?.onLoadSuccess()
    }
}
