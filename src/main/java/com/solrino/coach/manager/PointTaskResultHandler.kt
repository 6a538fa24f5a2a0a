/*
 * Handles the result of a points-task reward video. It acts on the first result only, and when the
 * reward is granted and the activity is still alive, it reports the view to the server in the
 * activity's lifecycle scope. Every exit path removes the activity from the manager's watching set
 * and clears the loading indicator, so a later watch can start. Failures show a toast only while
 * the activity is alive.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import cn.evvitra.ad.inland.util.DrivingLog
import com.solrino.coach.ads.TosinAdManager
import com.solrino.coach.model.PointService
import com.solrino.coach.model.PointVideoTaskPolicy
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

private class PointTaskResultHandler(
    private val handled: Ref.BooleanRef,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val activity: FragmentActivity,
    private val onChanged: () -> Unit
) : (TosinAdManager.RewardResult) -> Unit {
    override fun invoke(result: TosinAdManager.RewardResult) {
        // The flag is shared by reference, so any later callback for the same ad is ignored.
        if (handled.element) return
        handled.element = true
        if (!result.rewarded) {
            onLoadingChanged(false)
            RewardAdUnlockManager.watchingActivities.remove(activity)
            DrivingLog.e("RewardAdUnlock", "point task ad failed code=${result.code},message=${result.message}")
            if (!activity.isFinishing && !activity.isDestroyed) {
                PointVideoTaskPolicy.failureMessage(result.message)?.let {
                    RewardAdUnlockManager.showToast(activity, it)
                }
            }
            return
        }
        // Rewarded, but the screen is gone: the server call is skipped and only the shared state
        // is released.
        if (activity.isFinishing || activity.isDestroyed) {
            onLoadingChanged(false)
            RewardAdUnlockManager.watchingActivities.remove(activity)
            return
        }
        onLoadingChanged(true)
        activity.lifecycleScope.launch {
            try {
                val response = RewardAdUnlockManager.drivingApi.unlockContent(
                    RewardAdUnlockManager.buildRequestBody(PointVideoTaskPolicy.unlockBody())
                )
                PointService.requireSuccess(response)
                PointService.changed()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                RewardAdUnlockManager.showToast(
                    activity,
                    error.message
                        ?: "\u89c2\u770b\u8fdb\u5ea6\u66f4\u65b0\u5931\u8d25\uff0c\u8bf7\u5237\u65b0\u4efb\u52a1\u5217\u8868"
                )
            } finally {
                // Runs after success, failure or cancellation, so loading is cleared, the activity
                // leaves the watching set and onChanged is called in every case.
                onLoadingChanged(false)
                RewardAdUnlockManager.watchingActivities.remove(activity)
                onChanged()
            }
        }
    }
}
