/*
 * Collects challenge activity info for the main screen. Each emission first dismisses the progress
 * dialog. Then, for a non-null value whose status is not 1, the collector compares the screen's
 * current activity id with the stored one. If the two differ, it saves the new id and asks
 * DialogManager to show the challenge dialog.
 */
package com.solrino.coach

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.solrino.coach.dialogs.ChallengeActivityDialog
import com.solrino.coach.manager.DialogManager
import com.gyf.cactus.core.net.driving.bean.ActivityInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * 挑战赛数据收集
 */
class ChallengeActivityCollector(val activity: MainActivity) : FlowCollector<ActivityInfo?> {
    override suspend fun emit(value: ActivityInfo?) {
        activity.dismissPD()
        value?.let {
            if (it.status != 1) {
                // The id comes from the screen's current drivingActivity, not from the emitted
                // value, and it falls back to -1 when that is null.
                val activityId = activity.drivingActivity?.id ?: -1
                // The id is saved before the dialog is shown, so a later emission with the same
                // id, such as 7 after 7, shows nothing.
                if (DrivingPrefs.activityId != activityId) {
                    DrivingPrefs.activityId = activityId
                    val dialog = ChallengeActivityDialog.newInstance(activity.drivingActivity)
                    DialogManager.instance.showDialog(
                        dialog,
                        1,
                        activity.supportFragmentManager,
                        "ChallengeActivityDialog"
                    )
                }
            }
        }
    }
}
