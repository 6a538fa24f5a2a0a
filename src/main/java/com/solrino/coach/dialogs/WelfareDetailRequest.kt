/*
 * Runs a suspending request block for the detail dialog and reports non-cancellation failures as
 * dialog status. Whatever the outcome, it then ends the host's point request and clears the
 * dialog's busy flag.
 */
package com.solrino.coach.dialogs

import com.solrino.coach.activities.WelfareTasksActivity
import java.util.concurrent.CancellationException

internal class WelfareDetailRequest(
    private val block: suspend () -> Unit,
    private val dialog: WelfareDetailDialog,
    private val host: WelfareTasksActivity?,
) {
    suspend fun run() {
        try {
            block()
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            dialog.setStatus(error.message ?: "请求失败，请重试")
        } finally {
            host?.endPointRequest()
            dialog.busy = false
        }
    }
}
