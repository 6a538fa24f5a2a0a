/*
 * Gates journey details, course videos and score views behind VIP status, a recorded unlock, or a
 * watched rewarded video. Each require entry point calls onUnlocked at once for VIP, or for force
 * where offered. Otherwise it refreshes the ad config, checks the server's unlock fields and local
 * preferences, and only then shows UnlockDialogFragment. A granted reward calls the unlock API,
 * stores a local expiry or flag keyed by user ID, and posts onUnlocked to the decor view.
 * watchPointTask is a separate flow that uses watchingActivities to allow one points-task ad per
 * activity at a time.
 */
package com.solrino.coach.manager

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DrivingApiService
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.PrefStore
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.solrino.coach.ads.AdFeatureConfigManager
import com.solrino.coach.ads.TosinAdManager
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.dialogs.UnlockDialogFragment
import com.solrino.coach.pay.VipActivity
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.Records
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap

object RewardAdUnlockManager {
    const val LOG_TAG = "RewardAdUnlock"
    const val PREFS_NAME = "reward_ad_unlock"
    const val JOURNEY_DETAIL_SOURCE = "journey_detail_unlock"
    const val COURSE_VIDEO_SOURCE = "course_video_unlock"
    const val SCORE_SOURCE = "score_unlock"
    /**
     * These values are sent to the server as contentType, and they also choose the dialog image
     * and which local record is saved after a successful unlock.
     */
    const val TYPE_JOURNEY = 1
    const val TYPE_COURSE = 2
    const val TYPE_SCORE = 3
    const val TYPE_UNLOCK = 1
    /**
     * Created on first use against the given base path.
     */
    private val drivingApi: DrivingApiService by lazy { ApiClientManager.buildRetrofit("/love-ddt/").create(DrivingApiService::class.java) }
    /**
     * Keys are weak, so an activity that was never removed does not stay reachable through this
     * set; add returning false is what blocks a second concurrent watch.
     */
    private val watchingActivities = Collections.newSetFromMap(WeakHashMap<FragmentActivity, Boolean>())

    /**
     * success is true only when the response succeeded and its data is exactly true. message is
     * set only for an unsuccessful response with non-blank text, or from a caught exception's
     * message.
     */
    data class ServerUnlockResult(
        val success: Boolean,
        val message: String?
    )

    /**
     * A Records model counts as unlocked if the server sends isUnlocked == 1 or a local journey
     * flag exists for its id; either case skips the dialog.
     */
    fun requireJourneyDetailUnlock(
        activity: FragmentActivity,
        fragmentManager: androidx.fragment.app.FragmentManager,
        records: Records?,
        source: String = "journey_detail",
        onUnlocked: () -> Unit
    ) {
        // VIP skips both the config refresh and the dialog.
        if (MainManager.isVip()) {
            onUnlocked()
            return
        }
        // The unlock check runs only after the ad config refresh, and not at all if the activity
        // dies in the meantime.
        runWithAdConfig(activity, fragmentManager) {
            if (hasUnlockedRecord(records)) {
                onUnlocked()
            } else {
                showUnlockDialog(
                    activity,
                    fragmentManager,
                    AdFeatureConfigManager.rewardAdId,
                    mapOf("scene" to JOURNEY_DETAIL_SOURCE, "source" to source, "userId" to TripContext.userId),
                    TYPE_JOURNEY,
                    System.currentTimeMillis(),
                    records?.id,
                    onUnlocked
                )
            }
        }
    }

    /**
     * Same flow keyed by a bare record ID. Only the local flag is consulted, so a null or
     * non-positive ID always leads to the dialog for non-VIP users.
     */
    fun requireJourneyDetailUnlock(
        activity: FragmentActivity,
        fragmentManager: androidx.fragment.app.FragmentManager,
        recordId: Int?,
        source: String = "journey_detail",
        onUnlocked: () -> Unit
    ) {
        if (MainManager.isVip()) {
            onUnlocked()
            return
        }
        runWithAdConfig(activity, fragmentManager) {
            if (isJourneyUnlocked(recordId)) {
                onUnlocked()
            } else {
                showUnlockDialog(
                    activity,
                    fragmentManager,
                    AdFeatureConfigManager.rewardAdId,
                    mapOf("scene" to JOURNEY_DETAIL_SOURCE, "source" to source, "userId" to TripContext.userId),
                    TYPE_JOURNEY,
                    System.currentTimeMillis(),
                    recordId,
                    onUnlocked
                )
            }
        }
    }

    /**
     * force behaves like VIP here and bypasses every check.
     */
    fun requireCourseUnlock(
        activity: FragmentActivity,
        fragmentManager: androidx.fragment.app.FragmentManager,
        courseVideo: CoreCourseVideoV2?,
        force: Boolean = false,
        source: String = "course_video",
        onUnlocked: () -> Unit
    ) {
        if (force || MainManager.isVip()) {
            onUnlocked()
            return
        }
        runWithAdConfig(activity, fragmentManager) {
            val courseId = courseVideo?.id
            // A server unlock with a future expireTime, or an unexpired local expiry, lets the
            // video play. A null or non-positive id always fails this check.
            if (hasValidCourseUnlock(courseId, courseVideo?.isUnlocked, courseVideo?.expireTime)) {
                onUnlocked()
            } else {
                showUnlockDialog(
                    activity,
                    fragmentManager,
                    AdFeatureConfigManager.rewardAdId,
                    mapOf("scene" to COURSE_VIDEO_SOURCE, "source" to source, "userId" to TripContext.userId),
                    TYPE_COURSE,
                    System.currentTimeMillis(),
                    courseId,
                    onUnlocked
                )
            }
        }
    }

    /**
     * Same course flow built from raw fields. courseId defaults to null, which fails the check, so
     * the dialog appears unless the call is forced or the user is VIP.
     */
    fun requireCourseUnlock(
        activity: FragmentActivity,
        fragmentManager: androidx.fragment.app.FragmentManager,
        courseId: Int? = null,
        isUnlock: Int? = null,
        expireAt: String? = null,
        force: Boolean = false,
        source: String = "course_center",
        onUnlocked: () -> Unit
    ) {
        if (force || MainManager.isVip()) {
            onUnlocked()
            return
        }
        runWithAdConfig(activity, fragmentManager) {
            if (hasValidCourseUnlock(courseId, isUnlock, expireAt)) {
                onUnlocked()
            } else {
                showUnlockDialog(
                    activity,
                    fragmentManager,
                    AdFeatureConfigManager.rewardAdId,
                    mapOf("scene" to COURSE_VIDEO_SOURCE, "source" to source, "userId" to TripContext.userId),
                    TYPE_COURSE,
                    System.currentTimeMillis(),
                    courseId,
                    onUnlocked
                )
            }
        }
    }

    /**
     * Score unlock is per user, not per item: sourceId is null, so the server receives contentId
     * 0.
     */
    fun requireScoreUnlock(
        activity: FragmentActivity,
        fragmentManager: androidx.fragment.app.FragmentManager,
        model: CenterTotalModel? = null,
        source: String = "score",
        onUnlocked: () -> Unit
    ) {
        if (MainManager.isVip()) {
            onUnlocked()
            return
        }
        runWithAdConfig(activity, fragmentManager) {
            if (hasScoreUnlock(model?.isUnlocked, model?.expireTime)) {
                onUnlocked()
            } else {
                showUnlockDialog(
                    activity,
                    fragmentManager,
                    AdFeatureConfigManager.rewardAdId,
                    mapOf("scene" to SCORE_SOURCE, "source" to source, "userId" to TripContext.userId),
                    TYPE_SCORE,
                    System.currentTimeMillis(),
                    null,
                    onUnlocked
                )
            }
        }
    }

    /**
     * Shows the unlock dialog and wires its VIP button and its watch-ad button. The captured local
     * vars act as a small state machine. isWatchingAd blocks double taps while an ad is open.
     * rewardGranted stops the ad-off listener from closing the dialog during the server call.
     * unlockSucceeded stops further ads after success. An ad-config listener stays attached while
     * the dialog is up and is removed on dismiss, on the VIP tap, or once a reward is granted.
     */
    private fun showUnlockDialog(
        activity: FragmentActivity,
        fragmentManager: androidx.fragment.app.FragmentManager,
        adId: String,
        extraMap: Map<String, Any>,
        unlockType: Int,
        timestamp: Long,
        sourceId: Int?,
        onUnlocked: () -> Unit
    ) {
        var isWatchingAd = false
        var rewardGranted = false
        var unlockSucceeded = false
        // Weak references keep the listener and the button lambdas from holding the activity or
        // the dialog.
        val safeActivity = WeakReference(activity)
        var safeDialog: WeakReference<BaseDialogFragment<*>>? = null
        var adStateListenerAttached = false
        // Declared lateinit because detachAdStateListener must reference it before it is assigned.
        // It is read only after adStateListenerAttached has been set.
        lateinit var adStateListener: (Boolean) -> Unit

        fun detachAdStateListener() {
            // This guard makes detaching repeatable: the VIP tap, the reward path, the listener
            // itself and onDismissCallback may all call it, but removal happens once.
            if (!adStateListenerAttached) return
            adStateListenerAttached = false
            AdFeatureConfigManager.removeStateListener(adStateListener)
        }

        val dialog = UnlockDialogFragment.newInstance(
            {
                val currentActivity = safeActivity.get()
                // The listener is removed before VipActivity opens and the dialog closes; the
                // later onDismissCallback detach is then a no-op.
                if (currentActivity != null && !currentActivity.isFinishing) {
                    detachAdStateListener()
                    currentActivity.startActivity(Intent(currentActivity, VipActivity::class.java))
                    safeDialog?.get()?.dismissAllowingStateLoss()
                }
            },
            {
                val currentActivity = safeActivity.get()
                // Taps are ignored while an ad is playing and after the unlock has succeeded.
                if (currentActivity != null && !isWatchingAd && !unlockSucceeded) {
                    isWatchingAd = true
                    showRewardVideo(
                        currentActivity,
                        adId,
                        extraMap,
                        { !currentActivity.isFinishing && !currentActivity.isDestroyed },
                        { DrivingLog.d(LOG_TAG, "reward video shown") }
                    ) { result ->
                        isWatchingAd = false
                        // A skipped or failed ad leaves the dialog open so the user can try again.
                        if (!result.rewarded) {
                            showToast(currentActivity, rewardErrorMessage(result.errorMsg))
                        } else {
                            rewardGranted = true
                            // Once the reward is granted, the config listener is removed, so
                            // turning ads off can no longer close the dialog during the unlock
                            // call.
                            detachAdStateListener()
                            unlockContent(currentActivity, unlockType, timestamp, sourceId) { serverResult ->
                                if (serverResult.success) {
                                    unlockSucceeded = true
                                    safeDialog?.get()?.dismissAllowingStateLoss()
                                    // onUnlocked runs via postWhenReady rather than inline, after
                                    // the dismiss call.
                                    postWhenReady(currentActivity, onUnlocked)
                                } else {
                                    // A server failure resets rewardGranted, but the listener
                                    // stays detached, so the dialog remains open for another
                                    // attempt.
                                    rewardGranted = false
                                    showToast(currentActivity, serverResult.message?.takeIf { it.isNotBlank() } ?: "解锁失败，请重试")
                                }
                            }
                        }
                    }
                }
            },
            when (unlockType) {
                TYPE_COURSE -> R.mipmap.dialog_unlock_course
                TYPE_SCORE -> R.mipmap.dialog_unlock_score
                else -> R.mipmap.dialog_unlock
            }
        )
        // Assigned after creation because the button lambdas above need the dialog they belong to.
        safeDialog = WeakReference(dialog)
        // 广告功能在弹窗展示期间被关闭时收起弹窗
        adStateListener = { enabled ->
            if (!enabled && !isWatchingAd && !rewardGranted) {
                // Detaches first, so the dismiss callback's own detach does nothing.
                detachAdStateListener()
                safeDialog?.get()?.dismissAllowingStateLoss()
            }
        }
        // Marked attached before registration, so from here on any detach call removes it.
        adStateListenerAttached = true
        AdFeatureConfigManager.addStateListener(adStateListener, false)
        dialog.onDismissCallback = {
            detachAdStateListener()
        }
        dialog.showSelf(fragmentManager, "RewardAdUnlockDialog")
    }

    /**
     * 刷新广告配置，回调时 Activity 仍存活才执行 onLoaded。
     */
    private fun runWithAdConfig(
        activity: FragmentActivity,
        fragmentManager: androidx.fragment.app.FragmentManager,
        onLoaded: () -> Unit
    ) {
        // Returns silently, so onLoaded never runs for an activity that is already finishing or
        // destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        if (activity.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        // Weak references let a slow config refresh finish without keeping the activity or
        // fragment manager alive.
        val safeActivity = WeakReference(activity)
        val safeFragmentManager = WeakReference(fragmentManager)
        // waitingForConfig makes onLoaded run at most once and removes the config listener once,
        // whichever comes first: the config arriving or the activity being destroyed.
        var waitingForConfig = true
        lateinit var configCallback: (Boolean) -> Unit
        lateinit var stopWaiting: () -> Unit
        // If the activity is destroyed before the config arrives, waiting stops and onLoaded is
        // dropped.
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stopWaiting()
            }
        }
        stopWaiting = {
            if (waitingForConfig) {
                waitingForConfig = false
                AdFeatureConfigManager.removeStateListener(configCallback)
            }
        }
        // The Boolean argument is ignored, so onLoaded runs whether or not ads end up enabled;
        // liveness is checked again before it runs.
        configCallback = {
            if (waitingForConfig) {
                stopWaiting()
                val currentActivity = safeActivity.get()
                val currentFragmentManager = safeFragmentManager.get()
                // The lifecycle observer is no longer needed once the config has arrived, so it is
                // removed here.
                currentActivity?.lifecycle?.removeObserver(lifecycleObserver)
                if (currentActivity != null && currentFragmentManager != null &&
                    !currentActivity.isFinishing && !currentActivity.isDestroyed
                ) {
                    onLoaded.invoke()
                }
            }
        }
        activity.lifecycle.addObserver(lifecycleObserver)
        // The refresh is skipped if stopWaiting has already run.
        if (!waitingForConfig) return
        // The same callback is later removed through removeStateListener in stopWaiting.
        AdFeatureConfigManager.refresh(true, configCallback)
    }

    /**
     * Runs the suspend unlock in the activity's lifecycle scope with a one-day expiry, and records
     * the unlock locally on success before reporting back. Example: course 42 sends contentId 42
     * and stores course_<userId>_42_expire_at = now + 86,400,000 ms. A null sourceId sends
     * contentId 0 and saves nothing for course or journey, while score is saved regardless.
     */
    private fun unlockContent(
        activity: FragmentActivity,
        unlockType: Int,
        timestamp: Long,
        sourceId: Int?,
        onResult: (ServerUnlockResult) -> Unit
    ) {
        activity.lifecycleScope.launch {
            unlockContent(unlockType, sourceId?.toLong() ?: 0L, 1) { result ->
                if (result.success) {
                    when (unlockType) {
                        TYPE_COURSE -> sourceId?.let { saveCourseUnlock(it, 1) }
                        TYPE_SCORE -> saveScoreUnlock(1)
                        else -> sourceId?.let { saveJourneyUnlock(it) }
                    }
                }
                onResult(result)
            }
        }
    }

    /**
     * Posts userId, contentType, contentId and expireDays as JSON on the IO dispatcher. onResult
     * runs after withContext returns, back on the caller's dispatcher. Any exception from the call
     * becomes a failed result carrying its message.
     */
    suspend fun unlockContent(
        contentType: Int,
        contentId: Long,
        expireDays: Int? = null,
        onResult: (ServerUnlockResult) -> Unit
    ) {
        val result = withContext(Dispatchers.IO) {
            try {
                val response = drivingApi.unlockContent(
                    buildRequestBody(
                        mapOf(
                            "userId" to TripContext.getUserId(),
                            "contentType" to contentType,
                            "contentId" to contentId,
                            "expireDays" to expireDays
                        )
                    )
                )
                DrivingLog.d(
                    "RewardAdUnlock",
                    "unlock response code=${response.code},data=${response.data},msg=${response.msg}"
                )
                // A successful response whose data is not true gives success=false with a null
                // message, so callers fall back to their own text.
                ServerUnlockResult(
                    success = response.success && response.data == true,
                    message = response.msg.takeIf { message -> !response.success && !message.isNullOrBlank() }
                )
            } catch (e: Exception) {
                DrivingLog.e("RewardAdUnlock", "unlock error:$e")
                ServerUnlockResult(false, e.message)
            }
        }

        onResult(result)
    }

    private fun showRewardVideo(
        activity: FragmentActivity,
        adId: String,
        extraMap: Map<String, Any>,
        canShow: () -> Boolean,
        onShow: () -> Unit,
        forceShow: Boolean = false,
        onResult: (TosinAdManager.RewardResult) -> Unit
    ) {
        // The user ID is passed as a string; forceShow defaults to false.
        TosinAdManager.showRewardVideo(
            activity,
            adId,
            TripContext.userId.toString(),
            extraMap,
            canShow,
            onShow,
            forceShow
        ) { result ->
            onResult(result)
        }
    }

    /**
     * Plays a reward video for the points task and calls onChanged only when the reward is
     * granted; no server call is made here. Loading turns on at the start and off when the ad
     * shows and again on the result.
     */
    fun watchPointTask(
        activity: FragmentActivity,
        onLoadingChanged: (Boolean) -> Unit = {},
        onChanged: () -> Unit
    ) {
        // 同一个 Activity 同时只允许一次观看
        if (!watchingActivities.add(activity)) return
        // Only the first result is used, even if the ad SDK reports more than once.
        var rewardHandled = false
        onLoadingChanged(true)
        showRewardVideo(
            activity,
            AdFeatureConfigManager.rewardAdId,
            mapOf("scene" to "point_task_watch_ad", "userId" to TripContext.userId),
            { !activity.isFinishing && !activity.isDestroyed },
            { onLoadingChanged(false) },
            false
        ) { result ->
            if (!rewardHandled) {
                rewardHandled = true
                // Removing the activity lets the next watch on this screen start.
                watchingActivities.remove(activity)
                onLoadingChanged(false)
                if (result.rewarded) {
                    onChanged()
                } else {
                    showToast(activity, rewardErrorMessage(result.errorMsg))
                }
            }
        }
    }

    /**
     * Maps ad error strings to three messages: one for a skipped or unverified reward, one for
     * init failures (any "tosin init failed:" prefix or "reward init failed"), and a default for
     * everything else, including null.
     */
    internal fun rewardErrorMessage(errorMsg: String?): String =
        if (errorMsg == "reward skipped" || errorMsg == "reward not verified") {
            "需要完整观看视频后才能解锁"
        } else if (errorMsg?.startsWith("tosin init failed:") == true || errorMsg == "reward init failed") {
            "广告初始化失败，请稍后再试"
        } else {
            "广告加载失败，请稍后再试"
        }

    private fun showToast(activity: FragmentActivity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Synchronous check for UI state. force or VIP means unlocked. With the ad feature disabled,
     * content reports locked even if a local unlock exists. Otherwise the same server and local
     * check as the dialog flow applies.
     */
    fun isCourseUnlocked(courseId: Int?, isUnlock: Int? = null, expireAt: String? = null, force: Boolean = false): Boolean {
        if (force || MainManager.isVip()) return true
        if (!AdFeatureConfigManager.isEnabled()) return false
        return hasValidCourseUnlock(courseId, isUnlock, expireAt)
    }

    fun isScoreUnlocked(isUnlock: Int? = null, expireAt: String? = null): Boolean {
        // Same ordering as isCourseUnlocked: VIP, then the ad feature switch, then the stored
        // unlock.
        if (MainManager.isVip()) return true
        if (!AdFeatureConfigManager.isEnabled()) return false
        return hasScoreUnlock(isUnlock, expireAt)
    }

    private fun hasValidCourseUnlock(courseId: Int?, isUnlock: Int? = null, expireAt: String? = null): Boolean {
        // Ids that are null or not positive never count as unlocked.
        if (courseId == null || courseId <= 0) return false
        if (isUnlock == 1 && isValidExpireTime(expireAt)) return true
        // The local value is an epoch-millisecond expiry, and the default 0 means never unlocked.
        // Example: saved at time T for 1 day, it stays valid while now < T + 86,400,000.
        return getSharedPrefs().getLong(courseUnlockKey(courseId), 0L) > System.currentTimeMillis()
    }

    /**
     * A null model gives false, because isJourneyUnlocked(null) is false.
     */
    private fun hasUnlockedRecord(model: Records?): Boolean =
        model?.isUnlocked == 1 || isJourneyUnlocked(model?.id)

    fun isJourneyDetailUnlocked(model: Records?): Boolean {
        if (MainManager.isVip()) return true
        if (!AdFeatureConfigManager.isEnabled()) return false
        return hasUnlockedRecord(model)
    }

    /**
     * 判断指定行程 ID 是否存在本地解锁记录。
     */
    fun isJourneyUnlocked(recordId: Int?): Boolean =
        recordId?.takeIf { it > 0 }?.let { getSharedPrefs().getBoolean(journeyUnlockKey(it), false) } == true

    private fun hasScoreUnlock(isUnlock: Int? = null, expireAt: String? = null): Boolean {
        // Checks three sources in order, and any one is enough: a server flag with a future
        // expiry, an unexpired local expiry, then a local boolean flag.
        if (isUnlock == 1 && isValidExpireTime(expireAt)) return true
        if (getSharedPrefs().getLong(scoreExpireKey(), 0L) > System.currentTimeMillis()) return true
        return getSharedPrefs().getBoolean(scoreUnlockedKey(), false)
    }

    fun saveScoreUnlock(days: Int) {
        // Stores now plus the given days in milliseconds. Multiplying by 24L makes the arithmetic
        // Long, so large day counts don't overflow Int.
        getSharedPrefs().putLong(
            scoreExpireKey(),
            System.currentTimeMillis() + days * 24L * 60L * 60L * 1000L
        )
    }

    private fun isValidExpireTime(expireAt: String?): Boolean {
        // Blank, unparseable or past values are all invalid. Parsing uses the pattern "yyyy-MM-dd
        // HH:mm:ss" in the device's default time zone.
        val safeExpireAt = expireAt?.trim().orEmpty()
        if (safeExpireAt.isEmpty()) return false
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            val time = format.parse(safeExpireAt)?.time ?: return false
            time > System.currentTimeMillis()
        } catch (error: Exception) {
            DrivingLog.e(LOG_TAG, "parse expireTime error:$expireAt,$error")
            false
        }
    }

    fun saveCourseUnlock(courseId: Int, days: Int) {
        // Overwrites any earlier expiry, even a later one.
        getSharedPrefs().putLong(
            courseUnlockKey(courseId),
            System.currentTimeMillis() + days * 24L * 60L * 60L * 1000L
        )
    }

    /**
     * 保存本地行程解锁标记。
     */
    fun saveJourneyUnlock(recordId: Int) {
        // Journey unlocks have no expiry; once set, the flag stays true.
        getSharedPrefs().putBoolean(journeyUnlockKey(recordId), true)
    }

    /**
     * 在 decorView 上延后打开详情，Activity 已结束时跳过。
     */
    private fun postWhenReady(activity: FragmentActivity, action: () -> Unit) {
        // Exceptions from the action are caught, so a failing onUnlocked logs and shows a toast
        // instead of crashing.
        val openAction = Runnable {
            if (!activity.isFinishing && !activity.isDestroyed) {
                try {
                    action.invoke()
                } catch (error: Exception) {
                    DrivingLog.e(LOG_TAG, "open after reward error:$error")
                    showToast(activity, "解锁成功，打开详情失败，请重试")
                }
            } else {
                DrivingLog.d(LOG_TAG, "skip open, activity finished")
            }
        }
        val safeDecorView = activity.window?.decorView
        // Posting to the decor view runs the action on a later pass of the UI thread's queue; with
        // no window, it runs immediately on the current thread.
        if (safeDecorView != null) safeDecorView.post(openAction) else openAction.run()
    }

    /**
     * Serializes the map with JsonSerializer into an OkHttp body typed as UTF-8 JSON.
     */
    private fun buildRequestBody(params: Map<String, Any?>): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializer.buildJsonStr(params))

    private fun formatExpireAt(days: Int): String {
        val expireTime = System.currentTimeMillis() + days * 24L * 60L * 60L * 1000L
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(expireTime))
    }

    /**
     * 构造本地行程解锁 key。
     */
    private fun journeyUnlockKey(recordId: Int): String = "journey_${TripContext.userId}_$recordId"

    /**
     * Every key embeds the user ID, so unlocks do not carry over between accounts on one device.
     */
    private fun scoreExpireKey(): String =
        "score_${TripContext.userId}_expire_at"

    private fun courseUnlockKey(courseId: Int): String =
        "course_${TripContext.userId}_${courseId}_expire_at"

    private fun scoreUnlockedKey(): String =
        "score_${TripContext.userId}_unlocked"

    /**
     * All unlock reads and writes go through this one named store.
     */
    private fun getSharedPrefs() = PrefStore.with(PREFS_NAME)
}
