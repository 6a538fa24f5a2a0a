/*
 * Bridges reward SDK callbacks to TosinAdManager. Load, show, show-error, verify and close events
 * are each wrapped in an action and posted with runOnMainThread; click, video-complete and
 * exposure only log. All actions share the same finished, adClosed and rewardVerified refs, so
 * verify and close can arrive in either order and still decide together when the request succeeds.
 * The request reference lets the actions ignore events once another request has become current.
 */
package com.solrino.coach.ads

import cn.evvitra.ad.inland.util.DrivingLog
import kotlin.jvm.internal.Ref

/**
 * Tosin 激励视频加载监听器，事件桥接。
 */
internal class RewardLoadedAdListener(
    private val finished: Ref.BooleanRef,
    private val request: TosinAdManager.RewardRequest,
    private val adId: String,
    private val adClosed: Ref.BooleanRef,
    private val rewardVerified: Ref.BooleanRef,
) : AdSdkCleaner.RewardVideoCallback {
    override fun onLoadSuccess(ad: AdSdkCleaner.RewardVideoHandle) {
        TosinAdManager.runOnMainThread(RewardLoadSuccessAction(finished, request, ad, adId))
    }

    override fun onLoadFail(code: String?, errorMessage: String?) {
        TosinAdManager.runOnMainThread(RewardLoadFailAction(code, errorMessage, finished, request))
    }

    override fun onAdShow() {
        TosinAdManager.runOnMainThread(RewardAdShowAction(finished, request, adId))
    }

    override fun onAdShowError(message: String?) {
        TosinAdManager.runOnMainThread(RewardAdShowErrorAction(message, finished, request))
    }

    override fun onRewardVerify() {
        TosinAdManager.runOnMainThread(RewardVerifyAction(finished, request, rewardVerified, adId, adClosed))
    }

    override fun onAdClick() {
        DrivingLog.debug("TosinAd", "reward clicked id=$adId")
    }

    override fun onAdClose() {
        TosinAdManager.runOnMainThread(RewardAdCloseAction(finished, request, adClosed, rewardVerified))
    }

    override fun onVideoComplete() {
        DrivingLog.debug("TosinAd", "reward video completed id=$adId")
    }

    override fun onExposure() {
        DrivingLog.debug("TosinAd", "reward exposure id=$adId")
    }
}
