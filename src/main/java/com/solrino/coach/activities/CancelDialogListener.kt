/*
 * Confirm-dialog callback for account cancellation: cancel does nothing, and confirm shows the
 * progress dialog then calls cancellation().
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.ConfirmDialogListener

internal class CancelDialogListener(private val activity: SettingActivity) : ConfirmDialogListener {
    override fun onCancel() {}
    override fun onConfirm() {
        activity.showPD()
        activity.userViewModel.cancellation()
    }
}
