/*
 * Runs two ad flows, a rewarded video and a splash screen, on top of one shared SDK
 * initialization, keeping all coordination state in this singleton. A reward request goes
 * showRewardVideo → canRequestAd → showRewardVideoAfterConfig → init → loadRewardVideo, and every
 * exit goes through dispatchRewardResult. The splash goes showSplash →
 * AdFeatureConfigManager.ensureLoaded → init → loadSplash → showIn, with an overall timer that
 * forces the finish callback. init queues waiters while the SDK starts and notifies them together
 * from finishInit. Object identity (request instances and token objects) decides whether a late
 * callback still belongs to the current flow; disableAllAds tears everything down.
 */
package com.solrino.coach.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.ta4
import com.gyf.cactus.core.manager.MainManager
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Being a single object means the reward and splash flows share one init state, one waiter list
 * and one main-thread Handler.
 */
internal object TosinAdManager {
    /**
     * IDLE moves to INITIALIZING in init. finishInit then sets READY or FAILED. Both IDLE and
     * FAILED start a fresh attempt on the next init call, and disableAllAds resets the state to
     * IDLE.
     */
    private enum class InitState {
        IDLE,
        INITIALIZING,
        READY,
        FAILED
    }

    /**
     * rewarded is true only when onAdClose follows onVerify. A non-zero code comes only from the
     * SDK's onError, and errorMsg just mirrors message.
     */
    data class RewardResult(val rewarded: Boolean, val code: Int = 0, val message: String? = null) {
        val errorMsg: String? get() = message
    }

    /**
     * The activity is held weakly so a pending request does not keep it alive. The callbacks are
     * nullable so release can drop them. Whether a request is still live is decided by comparing
     * it by identity with currentRewardRequest.
     */
    private class RewardRequest(
        activity: Activity,
        shouldShow: () -> Boolean,
        onAdShown: () -> Unit,
        onResult: (RewardResult) -> Unit,
        val respectAdSwitch: Boolean
    ) {
        private val activityRef = WeakReference(activity)
        private var shouldShowCallback: (() -> Boolean)? = shouldShow
        private var onAdShownCallback: (() -> Unit)? = onAdShown
        private var onResultCallback: ((RewardResult) -> Unit)? = onResult

        fun activity(): Activity? = activityRef.get()

        fun belongsTo(activity: Activity): Boolean = activityRef.get() === activity

        /**
         * Returns false once the callback has been released or if it throws, so an ad that becomes
         * ready late is not shown.
         */
        fun shouldShow(): Boolean {
            return try {
                shouldShowCallback?.invoke() == true
            } catch (t: Throwable) {
                DrivingLog.e(LOG_TAG, "reward shouldShow error:$t")
                false
            }
        }

        /**
         * Nulls onAdShownCallback before invoking it, so a second call does nothing. It also
         * clears shouldShow once the ad is on screen.
         */
        fun dispatchShown() {
            shouldShowCallback = null
            onAdShownCallback?.let {
                onAdShownCallback = null
                it()
            }
        }

        /**
         * Captures the callback before release clears it, and releases before invoking, so a
         * re-entrant or second dispatch finds null and delivers nothing.
         */
        fun dispatchResult(result: RewardResult) {
            val callback = onResultCallback
            release()
            callback?.invoke(result)
        }

        fun release() {
            activityRef.clear()
            shouldShowCallback = null
            onAdShownCallback = null
            onResultCallback = null
        }
    }

    private const val LOG_TAG = "TosinAd"
    /**
     * After 18 s without an SDK answer, finishInit is called with failure for that attempt's
     * token.
     */
    private const val initTimeoutMs = 18_000L
    private const val configTimeoutMs = 20_000L

    /** 开屏 App 级总兜底，防止 init/config/loaded/render 任一点长时间不回调导致启动静默卡死。 */
    private const val splashTimeoutMs = 22_000L

    /**
     * The load timer starts only when loadSplash runs, while the 22 s total timer starts earlier
     * in showSplash. Either can fire first, and both end in the same once-only finish.
     */
    private const val splashLoadTimeoutMs = 18_000L
    /**
     * The onReady handler cancels the 18 s load timer, so viewing time is not bounded here.
     */
    private const val rewardShowTimeoutMs = 15_000L
    private const val rewardLoadTimeoutMs = 18_000L
    private const val sessionTimeoutMs = 90_000L
    /**
     * The delay before a reward request blocked by canRequestAd is answered with a failure.
     */
    private const val retryDelayMs = 1_500L

    /**
     * Written to the init log and appended to SDK failure messages by joinNonBlank.
     */
    private val ADX_BUNDLE = "Y260817/adx-2.9.76"

    /**
     * Passed both to the SDK init and to the request check in canRequestAd.
     */
    private val APP_ID = 0L

    private val SPLASH_CODE_ID = "YOUR_SPLASH_CODE_ID"

    /**
     * Every timeout, deferred answer and off-thread call is posted here, which keeps the shared
     * fields below touched from the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds callers that arrive while initState is INITIALIZING. notifyInitCallbacks drains the
     * list once, and disableAllAds clears it without calling anyone.
     */
    private val initCallbacks = mutableListOf<(Boolean) -> Unit>()
    private var initState = InitState.IDLE
    private var initError: String? = null
    private var initTimeoutRunnable: Runnable? = null
    /**
     * Identifies the running init attempt. finishInit ignores any result whose token differs, such
     * as an SDK answer arriving after the timeout or after disableAllAds has set this to null.
     */
    private var initToken: Any? = null

    /**
     * At most one reward request is live. Assigning a new one makes every later callback of the
     * previous request fail its identity check.
     */
    private var currentRewardRequest: RewardRequest? = null
    private var rewardTimeoutRunnable: Runnable? = null
    private var deferredRunnable: Runnable? = null

    /**
     * Identifies the current splash session. Callbacks captured with an older token treat
     * themselves as stale.
     */
    private var splashToken: Any? = null
    private var splashActivityRef: WeakReference<Activity>? = null
    private var splashTotalTimeoutRunnable: Runnable? = null
    private var splashLoadTimeoutRunnable: Runnable? = null
    /**
     * Kept only so it can be destroyed when the session ends.
     */
    private var splashAd: AdSdkCleaner.SplashHandle? = null

    private var rewardAd: AdSdkCleaner.RewardVideoHandle? = null
    /**
     * These init and config callbacks are stored so clearRewardCallbacks and clearSplashCallbacks
     * can unregister them from AdFeatureConfigManager and initCallbacks when a flow ends early.
     */
    private var splashConfigCallback: ((Boolean) -> Unit)? = null
    private var splashInitCallback: ((Boolean) -> Unit)? = null
    private var rewardConfigCallback: ((Boolean) -> Unit)? = null
    private var rewardInitCallback: ((Boolean) -> Unit)? = null
    /**
     * Ends the current splash session through its finishSplashOnce. It is invoked on ad close or
     * ad timeout, by destroySplash, by disableAllAds, and by a new showSplash to close out the
     * previous session.
     */
    private var splashOnFinish: (() -> Unit)? = null
    @Volatile
    private var stage: String = "idle" // 诊断用: 记录卡在哪一阶段，超时时输出

    /**
     * Only the transition to "ads not allowed" acts: it tears down any running init, reward and
     * splash. A true value changes nothing.
     */
    private val adFeatureStateListener: (Boolean) -> Unit = { canUseAds ->
        if (!canUseAds) disableAllAds()
    }

    init {
        // Registered when the object is first accessed, so the listener is active before any ad
        // call.
        AdFeatureConfigManager.addStateListener(adFeatureStateListener)
    }

    /**
     * Callers get exactly one onResult for a request, unless the request is cancelled or replaced
     * first. onAdShown runs only if the ad is actually shown.
     */
    fun showRewardVideo(
        activity: Activity,
        adId: String,
        userId: String,
        ext: Map<String, Any?> = mapOf(),
        shouldShow: () -> Boolean = { true },
        onAdShown: () -> Unit = {},
        respectAdSwitch: Boolean = true,
        onResult: (RewardResult) -> Unit
    ) {
        runOnMainThread {
            // A finishing or destroyed activity is answered at once, without creating or
            // registering a request.
            if (activity.isFinishing || activity.isDestroyed) {
                onResult(RewardResult(false, 0, "activity is not available"))
                return@runOnMainThread
            }
            // Drops a pending request from the same activity. That earlier caller receives no
            // result, because releaseRewardRequest does not dispatch one.
            cancelRewardVideo(activity)

            val request = RewardRequest(activity, shouldShow, onAdShown, onResult, respectAdSwitch)
            currentRewardRequest = request

            if (!canRequestAd(respectAdSwitch)) {
                // When ads cannot be requested, the failure is delayed by retryDelayMs (1.5 s).
                // The identity check, plus cancelDeferredRunnable in release, stop it if the
                // request was cancelled or replaced in the meantime.
                deferredRunnable = Runnable {
                    deferredRunnable = null
                    if (currentRewardRequest !== request) return@Runnable
                    // Distinguishes a switch that is known to be off from other reasons
                    // canRequestAd said no.
                    val reason = if (AdFeatureConfigManager.isKnownDisabled()) "ad disabled" else "ad unavailable"
                    dispatchRewardResult(request, RewardResult(false, 0, reason))
                }
                mainHandler.postDelayed(deferredRunnable!!, retryDelayMs)
                return@runOnMainThread
            }
            showRewardVideoAfterConfig(request, adId, userId, ext)
        }
    }

    /**
     * Repeats the identity and switch checks, then waits for SDK init. Its field-stored init
     * callback lets release unregister the waiter.
     */
    private fun showRewardVideoAfterConfig(
        request: RewardRequest,
        adId: String,
        userId: String,
        ext: Map<String, Any?>
    ) {
        if (currentRewardRequest !== request) return
        if (!canRequestAd(request.respectAdSwitch)) {
            val reason = if (AdFeatureConfigManager.isKnownDisabled()) "ad disabled" else "ad unavailable"
            dispatchRewardResult(request, RewardResult(false, 0, reason))
            return
        }

        val activity = request.activity()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            dispatchRewardResult(request, RewardResult(false, 0, "reward canceled"))
            return
        }

        // Cleared on entry so clearRewardCallbacks will not try to remove an already-notified
        // waiter. A replaced request falls into the empty branch and gets nothing.
        rewardInitCallback = { success ->
            rewardInitCallback = null
            if (currentRewardRequest !== request) {
                // 请求已在此期间被取消/替换
            } else if (!success) {
                dispatchRewardResult(request, RewardResult(false, 0, initError ?: "sdk init failed"))
            } else {
                loadRewardVideo(request, adId, userId, ext)
            }
        }
        // init may call back synchronously, when READY or when the request check fails, before
        // this line returns.
        init(activity.applicationContext, request.respectAdSwitch, rewardInitCallback)
    }

    /**
     * The three local flags are shared with the listener object. finishRewardLoad guarantees a
     * single dispatch even if timeout, error and close all fire.
     */
    private fun loadRewardVideo(
        request: RewardRequest,
        adId: String,
        userId: String,
        ext: Map<String, Any?>
    ) {
        if (currentRewardRequest !== request) return

        var rewardLoadFinished = false
        var rewardReadyShown = false
        var rewardVerified = false

        // 只回调一次结果
        fun finishRewardLoad(result: RewardResult) {
            if (rewardLoadFinished) return
            rewardLoadFinished = true
            dispatchRewardResult(request, result)
        }

        // Only one reward timer exists at a time, so a timer from an older load is removed first.
        cancelRewardTimeout()
        rewardTimeoutRunnable = Runnable {
            DrivingLog.e(LOG_TAG, "reward load timeout id=$adId")
            finishRewardLoad(RewardResult(false, 0, "reward load timeout"))
        }
        mainHandler.postDelayed(rewardTimeoutRunnable!!, rewardLoadTimeoutMs)

        try {
            val activity = request.activity()
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                finishRewardLoad(RewardResult(false, 0, "reward canceled"))
                return
            }

            DrivingLog.d(LOG_TAG, "reward load id=$adId,userId=$userId")
            val ad =
                AdSdkCleaner.loadRewardVideo(activity, adId, userId, toJson(ext), object : AdSdkCleaner.RewardVideoLoadListener {
                    override fun onReady(ad: AdSdkCleaner.RewardVideoHandle) {
                        // A second onReady is ignored, as is one arriving after the timeout or an
                        // error already produced the result.
                        if (rewardLoadFinished || rewardReadyShown) return
                        rewardReadyShown = true
                        cancelRewardTimeout()
                        // shouldShow is asked at ready time. For example, if it returns false
                        // because the caller left its screen, the result is "reward canceled".
                        if (request.shouldShow() && currentRewardRequest === request) {
                            ad.show(activity)
                            // No result is sent here. The result comes later from onAdClose, or
                            // from onError.
                            request.dispatchShown()
                        } else {
                            finishRewardLoad(RewardResult(false, 0, "reward canceled"))
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        if (rewardLoadFinished) return
                        cancelRewardTimeout()
                        finishRewardLoad(RewardResult(false, code, message))
                    }

                    // Only records the reward. The result waits for the close, so rewarded=true
                    // requires onVerify before onAdClose.
                    override fun onVerify(rewardAmount: Int, rewardText: String?) {
                        rewardVerified = true
                    }

                    // With onVerify then onAdClose the result is RewardResult(true). Closing
                    // without onVerify gives "closed before reward".
                    override fun onAdClose() {
                        cancelRewardTimeout()
                        finishRewardLoad(
                            if (rewardVerified) {
                                RewardResult(true)
                            } else {
                                RewardResult(false, 0, "closed before reward")
                            }
                        )
                    }
                })

            // The SDK may already have finished the load through a synchronous callback, or the
            // request may have been replaced. In both cases the returned handle is destroyed
            // instead of stored.
            if (!rewardLoadFinished && currentRewardRequest === request) {
                destroyRewardAd()
                rewardAd = ad
            } else {
                ad.destroy()
            }
        } catch (error: Throwable) {
            // Thrown errors become a failed result whose message is the exception's simple class
            // name, a colon, then its message or an empty string.
            DrivingLog.e(LOG_TAG, "reward error:$error")
            finishRewardLoad(
                RewardResult(false, 0, error.javaClass.simpleName + ":" + error.message.orEmpty())
            )
        }
    }

    /**
     * Affects only the request created for this activity. It is released silently, with no result
     * delivered.
     */
    fun cancelRewardVideo(activity: Activity) {
        runOnMainThread {
            val request = currentRewardRequest
            if (request == null || !request.belongsTo(activity)) return@runOnMainThread
            releaseRewardRequest(request)
        }
    }

    /**
     * The result is delivered only if this request was still current, and releasing first
     * guarantees at most one delivery. Exceptions thrown by the caller's callback are logged, not
     * propagated.
     */
    private fun dispatchRewardResult(request: RewardRequest, result: RewardResult) {
        if (!releaseRewardRequest(request)) return
        runCatching { request.dispatchResult(result) }
            .onFailure { DrivingLog.e(LOG_TAG, "reward result callback error:$it") }
    }

    /**
     * Returns true only for the current request, after tearing down its timer, deferred answer,
     * init waiter and ad handle. A stale request just drops its callbacks.
     */
    private fun releaseRewardRequest(request: RewardRequest): Boolean {
        if (currentRewardRequest !== request) {
            request.release()
            return false
        }
        currentRewardRequest = null
        clearRewardCallbacks()
        cancelRewardTimeout()
        cancelDeferredRunnable()
        destroyRewardAd()
        return true
    }

    /**
     * onFinish is called at most once per call, whether the ad closes, fails, times out, is
     * skipped, or the session is replaced, destroyed or disabled.
     */
    fun showSplash(activity: Activity, container: ViewGroup, onFinish: () -> Unit) {
        // Shared by all closures of this call and set by the first path that ends the session.
        var finished = false
        val token = Any()
        val activityRef = WeakReference(activity)
        val containerRef = WeakReference(container)

        fun finishSplashOnce(onFinished: () -> Unit) {
            if (finished) return
            // When a newer session has taken over, this call ends without running onFinished and
            // leaves the global state to the newer session.
            if (splashToken !== token) {
                finished = true
                return
            }
            finished = true
            clearSplashCallbacks()
            if (splashToken === token) {
                splashToken = null
                splashOnFinish = null
                splashActivityRef?.clear()
                splashActivityRef = null
            }
            stage = "idle"
            cancelSplashTotalTimeout()
            cancelSplashLoadTimeout()
            destroySplashAd()
            onFinished()
        }

        // Restores the cached switch state before ensureLoaded is asked for an answer.
        AdFeatureConfigManager.restoreCachedState()
        stage = "waitingAdSwitch"
        // Ends the previous session first. Its token is still current at this point, so its
        // onFinish runs and its state is cleaned before the new token is installed.
        splashOnFinish?.invoke()
        splashToken = token
        splashActivityRef = activityRef
        splashOnFinish = { finishSplashOnce(onFinish) }
        // App 级兜底: 开屏整体超过该时长就强制 onFinish，绝不让启动页卡死。
        scheduleSplashTotalTimeout(splashTimeoutMs) { finishSplashOnce(onFinish) }
        val callback: ((Boolean) -> Unit) = { canUseAds ->
            if (finished || splashToken !== token) {
                // 已结束或 token 已替换，本次是过期回调，忽略
            } else {
                splashConfigCallback = null
                val currentActivity = activityRef.get()
                // When ads are off or the activity is gone by the time config answers, the splash
                // is skipped and onFinish runs immediately.
                if (!canUseAds || currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
                    stage = "skipAd"
                    finishSplashOnce(onFinish)
                } else {
                    stage = "initSdk"
                    // Stored in a field so clearSplashCallbacks can pull it out of initCallbacks
                    // if the session ends during init.
                    splashInitCallback = { success ->
                        if (finished || splashToken !== token) {
                            // 过期回调或已结束
                        } else {
                            splashInitCallback = null
                            if (!success) {
                                finishSplashOnce(onFinish)
                            } else {
                                stage = "loadSplash"
                                loadSplash(token, currentActivity, containerRef) {
                                    finishSplashOnce(onFinish)
                                }
                            }
                        }
                    }
                    // The splash always obeys the ad switch, unlike reward requests, which can opt
                    // out through respectAdSwitch.
                    init(currentActivity.applicationContext, true, splashInitCallback)
                }
            }
        }
        // Registered in the field before ensureLoaded so the session can unregister it if it ends
        // before config answers.
        splashConfigCallback = callback
        AdFeatureConfigManager.ensureLoaded(callback)
    }

    /**
     * Uses its own finished flag, separate from showSplash's. Every failure funnels into onFailed,
     * which showSplash wires to finishSplashOnce.
     */
    private fun loadSplash(token: Any, currentActivity: Activity, containerRef: WeakReference<ViewGroup>, onLoaded: (() -> Unit)? = null, onFailed: () -> Unit) {
        var finished = false
        var rendered = false

        fun failSplashOnce() {
            if (finished) return
            if (splashToken !== token) {
                finished = true
                return
            }
            finished = true
            cancelSplashLoadTimeout()
            destroySplashAd()
            onFailed()
        }

        // Guards only the wait for onReady; rendering cancels it.
        scheduleSplashLoadTimeout(splashLoadTimeoutMs, "splash load timeout") {
            failSplashOnce()
        }
        try {
            DrivingLog.d(LOG_TAG, "splash load id=$SPLASH_CODE_ID")
            val activityRef = WeakReference(currentActivity)
            val ad = AdSdkCleaner.loadSplash(currentActivity, SPLASH_CODE_ID, object : AdSdkCleaner.SplashLoadListener {
                override fun onReady(ad: AdSdkCleaner.SplashHandle) {
                    if (finished || rendered || splashToken !== token) {
                        // 过期回调或已处理
                    } else {
                        rendered = true
                        onLoaded?.invoke()
                        val activityForRender = activityRef.get()
                        val container = containerRef.get()
                        if (activityForRender == null || activityForRender.isFinishing || activityForRender.isDestroyed || container == null) {
                            stage = "renderFail"
                            failSplashOnce()
                        } else {
                            // From here only the total timeout and the SDK's own close or timeout
                            // callbacks can end the session.
                            cancelSplashLoadTimeout()
                            stage = "renderSplash"
                            val shown = ad.showIn(activityForRender, container, object : AdSdkCleaner.SplashRenderListener {
                                override fun onSplashClose() {
                                    if (finished || splashToken !== token) return
                                    finished = true
                                    // Closing goes through splashOnFinish so the showSplash
                                    // cleanup, including destroying the ad, runs once.
                                    splashOnFinish?.invoke()
                                }

                                override fun onAdTimeout() {
                                    if (finished || splashToken !== token) return
                                    finished = true
                                    splashOnFinish?.invoke()
                                }
                            })
                            // If showIn reports false, the ad is treated as a render failure and
                            // the session ends.
                            if (!shown) {
                                rendered = false
                                stage = "renderFail"
                                failSplashOnce()
                            }
                        }
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // Errors arriving after rendering started are ignored; only close or timeout
                    // end a shown splash.
                    if (!finished && !rendered && splashToken === token) {
                        stage = "loadFail"
                        failSplashOnce()
                    }
                }

                override fun onTimeout() {
                    if (!finished && !rendered && splashToken === token) {
                        stage = "loadTimeout"
                        failSplashOnce()
                    }
                }
            })
            // The handle is kept only while this session is still live. Otherwise it is destroyed
            // right away.
            if (!finished && splashToken === token) {
                splashAd = ad
            } else {
                ad.destroy()
            }
        } catch (error: Throwable) {
            DrivingLog.e(LOG_TAG, "splash error:$error")
            failSplashOnce()
        }
    }

    /**
     * Replaces any earlier total timer. The stage logged at firing shows where the flow stopped.
     */
    private fun scheduleSplashTotalTimeout(timeoutMs: Long, onTimeout: () -> Unit) {
        cancelSplashTotalTimeout()
        splashTotalTimeoutRunnable = Runnable {
            DrivingLog.e(LOG_TAG, "splash total timeout after ${timeoutMs}ms, stage=$stage")
            onTimeout()
        }
        mainHandler.postDelayed(splashTotalTimeoutRunnable!!, timeoutMs)
    }

    private fun cancelSplashTotalTimeout() {
        splashTotalTimeoutRunnable?.let(mainHandler::removeCallbacks)
        splashTotalTimeoutRunnable = null
    }

    /**
     * Replaces any earlier load timer and logs the given reason when it fires.
     */
    private fun scheduleSplashLoadTimeout(timeoutMs: Long, reason: String, onTimeout: () -> Unit) {
        cancelSplashLoadTimeout()
        splashLoadTimeoutRunnable = Runnable {
            DrivingLog.e(LOG_TAG, reason)
            onTimeout()
        }
        mainHandler.postDelayed(splashLoadTimeoutRunnable!!, timeoutMs)
    }

    private fun cancelSplashLoadTimeout() {
        splashLoadTimeoutRunnable?.let(mainHandler::removeCallbacks)
        splashLoadTimeoutRunnable = null
    }

    /**
     * The session ends only if it belongs to this activity. This still runs the host's onFinish.
     */
    fun destroySplash(activity: Activity) {
        runOnMainThread {
            if (splashActivityRef?.get() !== activity) return@runOnMainThread
            splashOnFinish?.invoke()
        }
    }

    /**
     * Nulling initToken makes a late SDK init answer ignored. Queued init waiters are dropped
     * without a call, a live reward request is released without a result, and the splash finishes
     * with its onFinish.
     */
    fun disableAllAds() {
        runOnMainThread {
            initToken = null
            initState = InitState.IDLE
            initError = null
            cancelInitTimeout()
            initCallbacks.clear()

            currentRewardRequest?.let(::releaseRewardRequest)
            clearRewardCallbacks()

            clearSplashCallbacks()
            splashOnFinish?.invoke()
        }
    }

    /**
     * Releases SDK references to the activity now and again after 1 s and 5 s. A host splash
     * activity gets one more pass at 25 s. The reward and splash cancels run only for state owned
     * by this activity.
     */
    fun onActivityDestroyed(activity: Activity) {
        AdSdkCleaner.releaseActivityContexts(activity)
        val hostSplashActivity = AdSdkCleaner.isHostSplashActivity(activity)
        // SDK 可能延迟持有已销毁的 Activity，分几次延后释放
        mainHandler.postDelayed({ AdSdkCleaner.releaseDestroyedActivityContexts(hostSplashActivity) }, 1000L)
        mainHandler.postDelayed({ AdSdkCleaner.releaseDestroyedActivityContexts(hostSplashActivity) }, 5000L)
        if (hostSplashActivity) {
            mainHandler.postDelayed({ AdSdkCleaner.releaseDestroyedActivityContexts(true) }, 25000L)
        }
        runOnMainThread {
            cancelRewardVideo(activity)
            destroySplash(activity)
        }
    }

    /**
     * The request check runs on the caller's thread and fails the callback immediately. On the
     * main thread, callers arriving during INITIALIZING queue instead of starting a second
     * attempt.
     */
    fun init(context: Context, respectAdSwitch: Boolean = true, callback: ((Boolean) -> Unit)? = null) {
        if (!canRequestAd(respectAdSwitch)) {
            callback?.invoke(false)
            return
        }
        runOnMainThread {
            when (initState) {
                InitState.READY -> callback?.invoke(true)
                InitState.INITIALIZING -> callback?.let(initCallbacks::add)
                InitState.IDLE, InitState.FAILED -> {
                    callback?.let(initCallbacks::add)
                    initState = InitState.INITIALIZING
                    startInit(context)
                }
            }
        }
    }

    /**
     * Each attempt gets a new token. The timeout, the SDK callbacks and a thrown exception all
     * report through finishInit with that token, so only the first report counts.
     */
    private fun startInit(context: Context) {
        val token = Any()
        initToken = token
        initError = null
        cancelInitTimeout()
        initTimeoutRunnable = Runnable { finishInit(token, false, "tosin init failed:timeout") }
        mainHandler.postDelayed(initTimeoutRunnable!!, initTimeoutMs)

        try {
            DrivingLog.d(
                LOG_TAG,
                "init start bundle=$ADX_BUNDLE,appId=$APP_ID,debug=false"
            )
            AdSdkCleaner.init(context, APP_ID, false, object : AdSdkCleaner.InitCallback {
                override fun onSuccess() = finishInit(token, true)

                override fun onFailure(code: Int, message: String?) {
                    // For example, code 3 with message "net" becomes "tosin init failed:3:"
                    // followed by the bundle text, a comma and "net".
                    finishInit(
                        token,
                        false,
                        "tosin init failed:$code:" + joinNonBlank(ADX_BUNDLE, message)
                    )
                }
            })
        } catch (error: Throwable) {
            finishInit(
                token,
                false,
                "tosin init failed:${error.javaClass.simpleName}:${error.message.orEmpty()}"
            )
        }
    }

    /**
     * Clears the token before notifying, so the timeout or a duplicate SDK callback for the same
     * attempt returns early.
     */
    private fun finishInit(token: Any, success: Boolean, message: String? = null) {
        if (initToken !== token) return
        initToken = null
        cancelInitTimeout()
        initError = message
        initState = if (success) InitState.READY else InitState.FAILED
        if (!success) {
            DrivingLog.e(LOG_TAG, message ?: "tosin init failed")
        }
        notifyInitCallbacks(success)
    }

    private fun notifyInitCallbacks(success: Boolean) {
        // Copies and clears the list before calling, so a waiter that calls init again queues into
        // a fresh list instead of the one being iterated.
        val callbacks = initCallbacks.toList()
        initCallbacks.clear()
        for (callback in callbacks) {
            try {
                callback(success)
            } catch (error: Throwable) {
                DrivingLog.e(LOG_TAG, "init callback error:$error")
            }
        }
    }

    /**
     * Removal is by reference, so the exact lambda stored in rewardInitCallback or
     * splashInitCallback must be passed.
     */
    private fun removeInitCallback(callback: (Boolean) -> Unit) {
        runOnMainThread { initCallbacks.remove(callback) }
    }

    private fun cancelInitTimeout() {
        initTimeoutRunnable?.let(mainHandler::removeCallbacks)
        initTimeoutRunnable = null
    }

    private fun cancelRewardTimeout() {
        rewardTimeoutRunnable?.let(mainHandler::removeCallbacks)
        rewardTimeoutRunnable = null
    }

    private fun cancelDeferredRunnable() {
        deferredRunnable?.let(mainHandler::removeCallbacks)
        deferredRunnable = null
    }

    /**
     * Unregisters any pending config and init waiters for the reward flow, then forgets them.
     */
    private fun clearRewardCallbacks() {
        rewardConfigCallback?.let(AdFeatureConfigManager::removeCallback)
        rewardConfigCallback = null
        rewardInitCallback?.let(::removeInitCallback)
        rewardInitCallback = null
    }

    private fun clearSplashCallbacks() {
        splashConfigCallback?.let(AdFeatureConfigManager::removeCallback)
        splashConfigCallback = null
        splashInitCallback?.let(::removeInitCallback)
        splashInitCallback = null
    }

    /**
     * Clears the field before destroying, so a re-entrant call sees null and does not destroy
     * twice. Destroy errors are only logged.
     */
    private fun destroyRewardAd() {
        val ad = rewardAd
        rewardAd = null
        if (ad != null) {
            runCatching { ad.destroy() }
                .onFailure { DrivingLog.e(LOG_TAG, "reward destroy error:$it") }
        }
    }

    private fun destroySplashAd() {
        val ad = splashAd
        splashAd = null
        if (ad != null) {
            runCatching { ad.destroy() }
                .onFailure { DrivingLog.e(LOG_TAG, "splash destroy error:$it") }
        }
    }

    /**
     * Combines the call's switch preference, the feature config state, the user's vipType and the
     * app id into one yes/no through ta4.canRequest.
     */
    private fun canRequestAd(respectAdSwitch: Boolean = true): Boolean {
        return ta4.canRequest(
            respectAdSwitch,
            AdFeatureConfigManager.isEnabled(),
            MainManager.getUserInfo()?.vipType,
            APP_ID
        )
    }

    /**
     * On the main thread the block runs before this returns. From any other thread it runs later,
     * after already queued main-thread work.
     */
    private fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    /**
     * For example, ("a", null) gives "a", ("a", "b") gives "a,b", and (null, " ") gives "unknown".
     */
    private fun joinNonBlank(first: String?, second: String?): String {
        val joined = listOf(first, second).filterNotNull().filter { !it.isBlank() }.joinToString(",")
        return if (joined.isEmpty()) "unknown" else joined
    }

    /**
     * Null values are skipped, not written as JSON null. For example, mapOf("k" to 1, "n" to null)
     * becomes {"k":1}.
     */
    private fun toJson(map: Map<String, Any?>): String {
        val json = JSONObject()
        for ((key, value) in map) {
            if (value != null) {
                json.put(key, value)
            }
        }
        return json.toString()
    }
}
