/*
 * Loads feed ads for one code id through AdLoadUtils and passes the native views to a
 * FeedListener. loadNative sets an in-flight flag, and the loader answers through handleLoadFail
 * or handleLoadSuccess, which both clear it. On success the ad gets an AdFeedListener that reports
 * click, show and close before forwarding them. Its views' ecpm values are rescaled, and the ad is
 * removed from AdCache before the caller receives the views.
 */
package com.teltalor.sdk.loadAd.nativeAd

import android.app.Activity
import android.view.View

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.feedAd.FeedListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.nativeAd.config.FeedConfig

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.AdCache
import unnamed.AdUtils
import unnamed.BaseLoadAd

class FeedAd(context: Activity, config: FeedConfig) {

    // 加载对象
    internal var adLoadUtils: AdLoadUtils? = null

    // 广告加载成功的对象
    internal var mAdPostion: BaseLoadAd? = null

    // 广告回调
    internal var mListener: FeedListener? = null

    private var mPositionData: PositionData? = null

    // 当前请求的Activity
    private var mContext: Activity

    private var mConfig: FeedConfig? = null

    /**
     * True from loadNative until either load callback runs; while it is set, further loadNative
     * calls return without loading.
     */
    private val isLoading = AtomicBoolean(false)

    /**
     * Each ad that loads successfully is appended here; nothing in this class removes entries.
     */
    private val mDrawAdPostion = mutableListOf<BaseLoadAd>()

    init {
        mContext = context
        mConfig = config
    }

    /**
     * Drops the loader and position data, but mAdPostion and mListener stay set, so getOrderNo
     * still answers afterwards.
     */
    fun destory() {
        adLoadUtils?.destory();
        adLoadUtils = null;
        mPositionData = null;
    }

    /**
     * 获取当前广告的trackId
     */
    fun getOrderNo(): String{
        // Empty string until a load has succeeded.
        val trackId = mAdPostion?.adLoad?.trackId ?: ""
        AdUtils.logWarn("getOrderNo,orderNo=${trackId}", null)
        return trackId
    }

    /**
     * 加载详细封装
     *
     */
    fun loadNative(listener: FeedListener) {
        if (isLoading.get()) {
            return
        }
        isLoading.set(true)
        this.mListener = listener
        // Each call creates a new loader that replaces the earlier one, so later upAction reports
        // go through the newest loader.
        adLoadUtils = AdLoadUtils()
        adLoadUtils?.loadAd(mContext, mConfig?.codeId ?: "", PostionEnum.TYPE_Feed.code,
            { adError ->
                handleLoadFail(adError)
            }, { positionData, adPostion ->
                handleLoadSuccess(positionData, adPostion)
            }, mConfig?.userId ?: "",
            adNum = mConfig?.adNum, width = mConfig?.width, height = mConfig?.height
        )
    }

    private fun handleLoadFail(e: AdError?) {
        isLoading.set(false)
        mListener?.onLoadFail(e)
    }

    private fun handleLoadSuccess(positionData: PositionData, adPostion: BaseLoadAd) {
        isLoading.set(false)
        mPositionData = positionData;
        mAdPostion = adPostion;
        adPostion?.setFeedListener(object : AdFeedListener {
            override fun onClick(view: View?) {
                adLoadUtils?.upAction(
                    adPostion,
                    SDKRequestBehaviorTypeEnum.TYPE_CLICK.code,
                    userId = mAdPostion?.adLoad?.userId ?: ""
                )
                // Click and show reach the caller only when the loader's isCallBackShow is true;
                // close and show-fail are always forwarded.
                if (adLoadUtils?.isCallBackShow == true) mListener?.onADClick(view)
            }

            override fun onShowFail(view: View?, fail: String) {
                mListener?.onADShowError(view,fail)
            }

            override fun onAdClose(view: View?) {
                adLoadUtils?.upAction(
                    adPostion,
                    SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code,
                    userId = mAdPostion?.adLoad?.userId ?: ""
                )
                mListener?.onAdClose(view)
            }

            override fun onADShow(view: View?) {
                adLoadUtils?.upAction(
                    adPostion,
                    SDKRequestBehaviorTypeEnum.TYPE_SHOW.code,
                    userId = mAdPostion?.adLoad?.userId ?: ""
                )
                if (adLoadUtils?.isCallBackShow == true) mListener?.onADShow(view)
            }

        })
        mDrawAdPostion.add(adPostion)
        adPostion.nativeAdViews.forEach {
            val ecpm = it.ecpm ?: 0
            val currentPositionData = mPositionData
            // Scales each view's ecpm by peCr percent, e.g. peCr 200 and ecpm 50 give 100; without
            // position data, or when peCk is 0, it becomes 0, and a null ecpm counts as 0.
            it.ecpm = if (currentPositionData != null && currentPositionData.peCk != 0) {
                ((currentPositionData.peCr / 100) * ecpm).toInt()
            } else 0
        }
        // The ad is taken out of the cache before its views go to the caller.
        AdCache.getInstance().removeAd(mConfig?.codeId ?: "", adPostion);
        mListener?.onLoadSuccess(adPostion.nativeAdViews)
    }

}
