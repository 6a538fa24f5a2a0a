/*
 * Loads one splash ad for a position through AdLoadUtils and shows it in a given container,
 * turning the adapter's events into SplashListener calls. The success path wires an
 * AdSplashListener into the adapter, removes it from AdCache and then calls onLoadSuccess; showAd
 * does nothing before that. destory stops the load, releases the adapter and drops the listener.
 */
package com.teltalor.sdk.loadAd.splash

import android.app.Activity
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.AdLoadUtils
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.splash.config.SplashConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCache
import unnamed.BaseLoadAd

/**
 * Loads one splash ad for the configured position and shows it in a container.
 */
class SplashAd(context: Activity, config: SplashConfig) {

    internal var adLoadUtils: AdLoadUtils? = null

    // 广告加载成功的对象
    internal var mAdPostion: BaseLoadAd? = null

    internal var mListener: SplashListener? = null

    private var mContext: Activity = context

    private var mConfig: SplashConfig? = config

    private val isLoading = AtomicBoolean(false)

    /** Only one load runs at a time; either result clears the flag. */
    fun loadSplash(listener: SplashListener) {
        // A second call while loading returns silently. If destory comes before the position
        // config arrives, no handler clears the flag, and later loads on this object return here.
        if (isLoading.get()) return
        isLoading.set(true)
        mListener = listener
        adLoadUtils = AdLoadUtils()
        // Only codeId and userId come from the config; extraData keeps AdLoadUtils' empty default.
        adLoadUtils?.loadAd(mContext, mConfig?.codeId ?: "", PostionEnum.TYPE_splash.code,
            { adError -> handleLoadFail(adError) },
            { _, adPostion -> handleLoadSuccess(adPostion) },
            mConfig?.userId ?: ""
        )
    }

    /**
     * Unlike RewardVideoAd, this always uses the constructor's Activity; the container must be set
     * before showAd.
     */
    fun showAd(container: ViewGroup) {
        val ad = mAdPostion ?: return
        ad.setActivity(mContext)
        ad.setContainer(container)
        ad.showAd()
    }

    fun destory() {
        adLoadUtils?.destory()
        adLoadUtils = null
        // After this, showAd returns at once because no adapter is held.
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
        val userId = adPostion.adLoad?.userId ?: ""
        // Attached before onLoadSuccess, so a showAd called from inside that callback already
        // routes its events.
        adPostion.setSplashListener(object : AdSplashListener {
            override fun onShow() {
                adLoadUtils?.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code, userId)
                // After destory adLoadUtils is null, so show and click stop reaching the app.
                if (adLoadUtils?.isCallBackShow == true) {
                    mListener?.onShow()
                    mListener?.onExposure()
                }
            }

            // Forwarded without a log and whatever isCallBackShow is.
            override fun onShowFail(fail: String) {
                mListener?.onShowFail(fail)
            }

            override fun onClick() {
                adLoadUtils?.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code, userId)
                if (adLoadUtils?.isCallBackShow == true) mListener?.onClicked()
            }

            // Close is logged and always forwarded as onDismiss.
            override fun onAdClose() {
                adLoadUtils?.upAction(adPostion, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code, userId)
                mListener?.onDismiss()
            }
        })
        // The ad leaves AdCache under this codeId before it reaches the listener.
        AdCache.getInstance().removeAd(mConfig?.codeId ?: "", adPostion)
        mListener?.onLoadSuccess()
    }
}
