/*
 * Loads draw feed ads for one position code and forwards their lifecycle events to the caller's
 * DrawListener. loadNative creates an AdLoadUtils and starts a request, and an atomic flag drops
 * further calls until handleLoadSuccess or handleLoadFailure clears it. On success the loaded
 * position is kept, its ad views get rescaled ecpm values, it is removed from AdCache and its
 * views are handed to the listener. Failures are posted to the main thread. destory releases the
 * loader but keeps the last position for getOrderNo.
 */
package com.teltalor.sdk.loadAd.drawAd

import android.app.Activity
import android.os.Handler
import android.os.Looper

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.bannerAd.config.DrawConfig
import com.teltalor.sdk.loadAd.feedAd.AdDrawListener
import com.teltalor.sdk.loadAd.feedAd.DrawListener
import com.teltalor.sdk.loadAd.model.AdError

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdCache
import unnamed.AdUtils
import unnamed.BaseLoadAd

class DrawAd(context: Activity, config: DrawConfig) {
    private var mPositionData: PositionData? = null
    private var mAdPostion: BaseLoadAd? = null
    private var adLoadUtils: AdLoadUtils? = null
    private var mListener: DrawListener? = null
    private var mContext: Activity = context
    private var mConfig: DrawConfig? = config
    /**
     * True while a load is in flight; loadNative sets it and both outcomes clear it, but destory
     * does not.
     */
    private val isPositionFactory = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun dispatchLoadFail(e: AdError) {
        mListener?.onLoadFail(e)
    }

    /**
     * The flag is cleared before posting, so a retry started from the listener's failure callback
     * is not dropped; the callback itself runs on the main looper.
     */
    private fun handleLoadFailure(e: AdError) {
        isPositionFactory.set(false)
        mainHandler.post {
            dispatchLoadFail(e)
        }
    }

    private fun handleLoadSuccess(positionData: PositionData, adPostion: BaseLoadAd) {
        isPositionFactory.set(false)
        mPositionData = positionData
        mAdPostion = adPostion
        adPostion.let {
            // Click and show events are first reported through upAction with the loaded ad's user
            // id. They are then forwarded only when isCallBackShow returns true, while video and
            // show-failure events are forwarded directly.
            it.setAdDrawListener(object : AdDrawListener {
                override fun onClick() {
                    adLoadUtils?.apply {
                        upAction(adPostion, 5, userid = mAdPostion?.adLoad?.userId.orEmpty())
                    }
                    if (adLoadUtils?.isCallBackShow() == true) {
                        mListener?.onADClick()
                    }
                }

                override fun onVideoCompleted() {
                    mListener?.onVideoCompleted()
                }

                override fun onVideoPause() {
                    mListener?.onVideoPause()
                }

                override fun onVideoResume() {
                    mListener?.onVideoResume()
                }

                override fun onVideoStart() {
                    mListener?.onVideoStart()

                }

                override fun onShow() {
                    adLoadUtils?.apply {
                        upAction(adPostion, 4, userid = mAdPostion?.adLoad?.userId.orEmpty())
                    }
                    if (adLoadUtils?.isCallBackShow() == true) {
                        mListener?.onADShow()
                    }
                }

                override fun onShowFail(fail: String) {
                    mListener?.onADShowError(fail)
                }


            })
        }

        // Rescales each ecpm by peCr/100 when peCk is nonzero and otherwise sets it to 0; for
        // example, peCr 200 and ecpm 50 give 100, and a null ecpm counts as 0.
        adPostion.nativeAdViews.forEach {
            val ecpm = it.ecpm ?: 0
            val currentPositionData = mPositionData
            it.ecpm = if (currentPositionData != null && currentPositionData.peCk != 0) {
                (currentPositionData.peCr / 100 * ecpm).toInt()
            } else {
                0
            }
        }
        AdCache.getInstance().removeAd(mConfig?.codeId.orEmpty(), adPostion)
        mListener?.onLoadSuccess(adPostion.nativeAdViews)

    }


    /**
     * mAdPostion and the in-flight flag are not cleared, so getOrderNo still returns the last
     * track id afterwards.
     */
    fun destory() {
        adLoadUtils?.destory()
        adLoadUtils = null
        mPositionData = null
    }

    // 获取orderNo
    fun getOrderNo(): String {
        val orderNo = mAdPostion?.adLoad?.trackId.orEmpty()
        AdUtils.logWarn("getOrderNo,orderNo=$orderNo",null)
        return orderNo
    }

    // 加载Draw信息流广告
    fun loadNative(listener: DrawListener) {
        // A call made while a load is in flight returns without notifying the new listener.
        if (isPositionFactory.get()) {
            return
        }
        isPositionFactory.set(true)
        mListener = listener
        // Each load replaces the previous loader and listener.
        adLoadUtils = AdLoadUtils()

        adLoadUtils?.apply {
            //初始化，请求广告位
            loadAd(
                context = mContext,
                positionCode = mConfig?.codeId.orEmpty(),
                placementGroup = PostionEnum.TYPE_drawFeed.code,
                onError = { mAdError ->
                    //加载失败
                    handleLoadFailure(mAdError)
                },
                onSuccess = { mPositionData, tempAdPostion ->
                    handleLoadSuccess(mPositionData, tempAdPostion)
                },
                userId = mConfig?.userId.orEmpty(),
                loadAdNum = mConfig?.adNum
            )
        }

    }
}
