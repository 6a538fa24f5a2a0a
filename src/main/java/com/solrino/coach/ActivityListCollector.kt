/*
 * Walks each emitted list of driving activities in order and acts on each item's type code. Type 1
 * shows an activity dialog to non-VIP users once per stored activity id. Type 2 records the item
 * on the activity and requests its distance. Type 3 shows a challenge dialog once, guarded by a
 * stored flag. Null or empty lists and unknown types do nothing.
 */
package com.solrino.coach

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.solrino.coach.dialogs.ActivityDialog
import com.solrino.coach.dialogs.ChallengeActivityDialog
import com.solrino.coach.manager.DialogManager
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingActivity

import kotlinx.coroutines.flow.FlowCollector

internal class ActivityListCollector(
    private val activity: MainActivity
) : FlowCollector<List<DrivingActivity>?> {
    override suspend fun emit(value: List<DrivingActivity>?) {
        if (!value.isNullOrEmpty()) {
            for (item in value) {
                // A missing id becomes -1, and that value is what gets stored and passed on.
                val actID = item.id ?: -1
                when (item.type) {
                    1 -> {
                        // 非会员时弹活动框
                        if (DrivingPrefs.activityId != actID && !MainManager.isVip()) {
                            DrivingPrefs.activityId = actID
                            DialogManager.instance.showDialog(
                                ActivityDialog.newInstance(item.activityUrl, actID, item.type),
                                1, activity.supportFragmentManager, "VipActivityDialog"
                            )
                        }
                    }

                    2 -> {
                        // Several type-2 items in one list each overwrite this field, so the last
                        // one stays.
                        activity.drivingActivity = item
                        activity.activityViewModel.getDistanceByActivityId(actID)
                    }

                    3 -> {
                        if (!DrivingPrefs.viewedReport) {
                            DrivingPrefs.viewedReport = true
                            DialogManager.instance.showDialog(
                                ChallengeActivityDialog.newInstance(item),
                                1,
                                activity.supportFragmentManager,
                                "ChallengeActivityDialog"
                            )
                        }
                    }
                }
            }
        }
    }
}
