/*
 * Handles delete outcomes: a true result reloads the dialog's work hours, and a false one shows a
 * retry toast.
 */
package com.solrino.coach.dialogs

import cn.evvitra.ad.inland.util.toast
import kotlinx.coroutines.flow.FlowCollector

class DeleteResultCollector(private val dialog: RecordingModeConfigDialog) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            dialog.requestWorkHours()
        } else {
            dialog.toast("删除失败，请重试")
        }
    }
}
