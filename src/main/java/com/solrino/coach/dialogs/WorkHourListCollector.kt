/*
 * Shows each non-null work hour list. When the dialog has flagged a pending update, it clears that
 * flag and then sends one bus event.
 */
package com.solrino.coach.dialogs

import com.gyf.cactus.core.bean.WorkHour
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 观察打卡记录 Flow —— 有待通知的更新时，发送一次 UPDATE_WORK_HOUR 事件。
 */
class WorkHourListCollector(private val dialog: RecordingModeConfigDialog) : FlowCollector<List<WorkHour>?> {
    override suspend fun emit(value: List<WorkHour>?) {
        // A null emission changes nothing, so the pending flag stays set until a real list
        // arrives.
        if (value != null) {
            dialog.showWorkHours(value)
            if (dialog.pendingWorkHourUpdate) {
                dialog.pendingWorkHourUpdate = false
                RxNPBusUtils.send("UPDATE_WORK_HOUR")
            }
        }
    }
}
