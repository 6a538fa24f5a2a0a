/*
 * A no-argument callback bound to one Activity that drops any splash or reward request the shared
 * TosinAdManager state still holds for that activity.
 */
package com.solrino.coach.ads

import android.app.Activity
import cn.evvitra.ad.inland.util.DrivingLog
import com.solrino.coach.ads.TosinAdManager.currentRewardRequest
import com.solrino.coach.ads.TosinAdManager.destroySplash
import com.solrino.coach.ads.TosinAdManager.releaseRewardRequest
import com.solrino.coach.ads.TosinAdManager.splashActivityRef

/**
 * 页面销毁时释放仍绑定该页面的开屏请求和激励请求。
 */
internal class ActivityDestroyedCleanup(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        // Identity comparison, so only the exact destroyed instance releases the splash.
        if (splashActivityRef?.get() === activity) {
            DrivingLog.d("TosinAd", "release splash request for destroyed activity")
            destroySplash(activity)
        }
        // A matching reward request is both removed from the manager and released itself.
        currentRewardRequest?.takeIf { it.belongsTo(activity) }?.let {
            DrivingLog.d("TosinAd", "release reward request for destroyed activity")
            releaseRewardRequest(it)
            it.release()
        }
    }
}
