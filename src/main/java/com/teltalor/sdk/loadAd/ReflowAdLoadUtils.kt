/*
 * Counts how many splash, interstitial and reward-video ads pass through loadReflowCallBack and,
 * once a count reaches the position's reflow interval plus one, loads a follow-up reflow ad. The
 * ad is shown when showReflowAd has been called. One shared instance keeps the counters, handler,
 * polling runnable and loaded ad between calls. The runnable checks every second for both the
 * isCanShow flag set by showReflowAd and the mAdPosition set by the load callback. Show, click,
 * verify and close events of the reflow ad are reported through adLoadUtils.
 */
package com.teltalor.sdk.loadAd

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SDKRequestBehaviorTypeEnum
import com.teltalor.sdk.loadAd.interstitial.AdInterstitialListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.rewardvideo.AdRewardVideoListener
import unnamed.AdUtils
import unnamed.BaseLoadAd

/**
 * The private constructor leaves instance as the only object, so the counters persist across every
 * ad load in the process.
 */
class ReflowAdLoadUtils private constructor() {

    private var mContext: Activity? = null
    /**
     * Set by showReflowAd and cleared by each loadReflowCallBack, so a showReflowAd call made
     * before a later load is discarded.
     */
    private var isCanShow = false
    private var mHandler: Handler? = null
    private var mRunnable: Runnable? = null
    internal var mAdPosition: BaseLoadAd? = null
    /**
     * Each counter counts calls for one ad type since the last reflow show; the runnable resets
     * only the counter chosen by mLoadType.
     */
    private var mShowSplashCount = 0
    private var mShowInterstitialCount = 0
    private var mShowRewardCount = 0
    /**
     * Any value other than splash or interstitial makes the runnable reset the reward counter.
     */
    private var mLoadType = 0
    private var mReflowPostionData: PositionData? = null
    internal var adLoadUtils: AdLoadUtils? = null

    /**
     * Returns early unless reflow is switched on and the counter for loadType has reached interval
     * + 1; otherwise it loads the reflow ad and starts polling.
     */
    fun loadReflowCallBack(context: Context, loadType: Int, postionData: PositionData) {
        mContext = context as Activity
        isCanShow = false
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread.
        if (mHandler == null) mHandler = Handler()
        // Built only while null, and kept until a close or show failure clears it; it reads the
        // load type and reflow data of the last loaded reflow ad.
        if (mRunnable == null) mRunnable = object : Runnable {
            override fun run() {
                // Polls once a second until showReflowAd has run and a reflow ad has loaded, or
                // until the reflow load fails.
                if (isCanShow && mAdPosition != null) {//可以展示
                    AdUtils.logDebug("广告关闭，开始展示回流")
                    isCanShow = false
                    if (mLoadType == PostionEnum.TYPE_splash.code) {//开屏广告
                        mShowSplashCount = 0
                    } else if (mLoadType == PostionEnum.TYPE_interaction.code) {//插屏广告
                        mShowInterstitialCount = 0
                    } else {//激励广告
                        mShowRewardCount = 0
                    }

                    val reflowType = mReflowPostionData?.reflow?.type
                    if (reflowType != null && reflowType == PostionEnum.TYPE_interaction.code) {//插屏
                        mAdPosition?.setInterstitialListener2(object : AdInterstitialListener {
                            override fun onShow() {
                                adLoadUtils?.upAction(mAdPosition, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                            }

                            override fun onClick() {
                                adLoadUtils?.upAction(mAdPosition, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                            }

                            override fun onShowFail(fail: String) {
                                // Dropping the handler and runnable makes the next
                                // loadReflowCallBack build new ones.
                                mHandler = null
                                mRunnable = null
                                mAdPosition = null
                            }

                            override fun onAdClose() {
                                adLoadUtils?.upAction(mAdPosition, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)
                                mHandler = null
                                mRunnable = null
                                mAdPosition = null
                            }
                        })
                    } else if (reflowType != null && reflowType == PostionEnum.TYPE_rewardVideo.code) {//激励
                        mAdPosition?.setRewardListener(object : AdRewardVideoListener {
                            override fun onShow() {
                                adLoadUtils?.upAction(mAdPosition, SDKRequestBehaviorTypeEnum.TYPE_SHOW.code)
                            }

                            override fun onShowFail(fail: String) {
                                mHandler = null
                                mRunnable = null
                                mAdPosition = null
                            }

                            override fun onVideoComplete() {

                            }

                            override fun onRewardVerify() {
                                adLoadUtils?.upAction(mAdPosition, SDKRequestBehaviorTypeEnum.TYPE_VERIFY.code)
                            }

                            override fun onClick() {
                                adLoadUtils?.upAction(mAdPosition, SDKRequestBehaviorTypeEnum.TYPE_CLICK.code)
                            }

                            override fun onAdClose() {
                                adLoadUtils?.upAction(mAdPosition, SDKRequestBehaviorTypeEnum.TYPE_CLOSE.code)
                                mHandler = null
                                mRunnable = null
                                mAdPosition = null
                            }
                        })
                    }

                    // Uses the Activity from the latest loadReflowCallBack, which may differ from
                    // the one that started this load.
                    if (mContext != null) {
                        mAdPosition?.activity = mContext!!
                    }
                    mAdPosition?.showAd()
                    // Removes any other queued copies of the runnable, such as one posted by a
                    // later load, so polling stops after this show.
                    mRunnable?.let {
                        mHandler?.removeCallbacks(it)
                    }
                    // Other reflow types get no listener that would clear mAdPosition, so it is
                    // cleared here right after showAd.
                    if (reflowType != PostionEnum.TYPE_interaction.code && reflowType != PostionEnum.TYPE_rewardVideo.code) mAdPosition = null
                } else {//广告未关闭
                    mRunnable?.let {
                        mHandler?.postDelayed(it, 1000)
                    }
                }
            }
        }
        // 开始计算回流
        //----------根据频次展示回流------------
        if (postionData.reflow == null) return
        // A missing or zero sw switch turns reflow off for this position.
        if (postionData.reflow != null && (postionData.reflow?.sw ?: 0) == 0) return
        if (loadType == PostionEnum.TYPE_splash.code) {//开屏广告
            mShowSplashCount++
            if (mShowSplashCount < (postionData.reflow?.interval ?: 0) + 1) return
            AdUtils.logDebug("满足回流___loaType=${loadType}___loadCount=${mShowSplashCount}___加载回流")
        }
        if (loadType == PostionEnum.TYPE_interaction.code) {//插屏广告
            mShowInterstitialCount++
            if (mShowInterstitialCount < (postionData.reflow?.interval ?: 0) + 1) return
            AdUtils.logDebug("满足回流___loaType=${loadType}___loadCount=${mShowInterstitialCount}___加载回流")
        }
        if (loadType == PostionEnum.TYPE_rewardVideo.code) {//激励广告
            mShowRewardCount++
            if (mShowRewardCount < (postionData.reflow?.interval ?: 0) + 1) return
            AdUtils.logDebug("满足回流___loaType=${loadType}___loadCount=${mShowRewardCount}___加载回流")
        }
        //----------根据频次展示回流------------
        val reflow = postionData.reflow
        //这里表示真正加载回流广告
        if (reflow != null) {
            // A new AdLoadUtils replaces the old one, and all listeners read this property when an
            // event fires, so earlier ads also report through it.
            adLoadUtils = AdLoadUtils()
            // Polling starts only here, once a reflow ad is being loaded.
            mRunnable?.let {
                mHandler?.postDelayed(it, 1000)
            }

            fun onReflowLoadSuccess(positionData: PositionData, adPosition: BaseLoadAd) {
                AdUtils.logWarn("reflowCallBack_loadSuccess", null)
                // Until this or a load error runs, mAdPosition stays null and the runnable keeps
                // polling.
                mLoadType = loadType
                // Stores this call's PositionData, whose reflow.type the runnable reads to choose
                // a listener; the callback's own positionData is ignored.
                mReflowPostionData = postionData
                mAdPosition = adPosition
            }

            fun onReflowLoadError(error: AdError?) {
                AdUtils.logWarn("reflowCallBack_loadError:code=" + error?.errorCode + ",msg=" + error?.errorMsg, null)
                // With no loaded reflow ad left to show, the polling stops.
                if (mAdPosition == null) mRunnable?.let { mHandler?.removeCallbacks(it) }
            }
            // The error lambda is passed third and the success lambda is trailing; reflow.id and
            // reflow.type select the ad to load.
            adLoadUtils?.loadAd(context, reflow.id, reflow.type, { error ->
                onReflowLoadError(error)
            }) { positionData, adPosition ->
                onReflowLoadSuccess(positionData, adPosition)
            }
        }
    }

    companion object {
        /**
         * Lets Java callers write ReflowAdLoadUtils.getInstance() without going through Companion.
         */
        @JvmStatic
        val instance: ReflowAdLoadUtils = ReflowAdLoadUtils()
    }

    /**
     * Only sets a flag. The show happens on the runnable's next tick, up to a second later, and
     * only if polling is running and an ad has loaded.
     */
    fun showReflowAd() {
        isCanShow = true
    }
}
