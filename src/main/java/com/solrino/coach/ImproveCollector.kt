/*
 * Handles each check-improve result by first refreshing the activity's task entry, even for null.
 * For types 1 through 6 it then shows an improve dialog with the type and sub-type, but only when
 * the type differs from the one stored last.
 */
package com.solrino.coach

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import com.solrino.coach.dialogs.ImproveDialog
import com.solrino.coach.manager.DialogManager
import com.gyf.cactus.core.net.driving.bean.CheckImprove

import kotlinx.coroutines.flow.FlowCollector

internal class ImproveCollector(
    private val activity: MainActivity
) : FlowCollector<CheckImprove?> {
    override suspend fun emit(value: CheckImprove?) {
        activity.refreshTaskEntryVisibility()
        if (value == null) return
        // A null type becomes 0, which is outside 1..6, so nothing is shown.
        val type = value.type ?: 0
        val subType = value.subType
        if (listOf(1, 2, 3, 4, 5, 6).contains(type)
        ) {
            if (DrivingPrefs.improveType != type) {
                DrivingPrefs.improveType = type
                DialogManager.instance.showDialog(
                    ImproveDialog.newInstance(type, subType),
                    1,
                    activity.supportFragmentManager,
                    "ImproveDialog"
                )
            }
        }
    }
}
