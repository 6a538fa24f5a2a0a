/*
 * Reloads the detail dialog whenever the revision flow emits a value that differs from the
 * dialog's stored pending task id, and shows ordinary failures as status text.
 */
package com.solrino.coach.dialogs

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

internal class OnCreateRevisionCollector(
    private val dialog: WelfareDetailDialog,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        if (dialog.pendingTaskId == value) return
        dialog.pendingTaskId = value
        try {
            dialog.reload()
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it still stops collection rather than showing up as an
            // error.
            throw error
        } catch (error: Exception) {
            dialog.setStatus(error.message ?: "刷新失败，请重新打开")
        }
    }
}
