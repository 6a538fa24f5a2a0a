/*
 * Confirm-dialog callback for logout: cancel does nothing, and confirm shows the progress dialog
 * then calls requestLogout().
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.ConfirmDialogListener

internal class LogoutDialogListener(private val activity: SettingActivity) : ConfirmDialogListener {
    override fun onCancel() {}
    override fun onConfirm() {
        activity.showPD()
        activity.userViewModel.requestLogout()
    }
}
