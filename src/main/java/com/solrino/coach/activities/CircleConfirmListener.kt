/*
 * Confirming shows a progress indicator, then disbands the circle when the activity reports it was
 * created, otherwise exits it; cancelling does nothing.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.ConfirmDialogListener

internal class CircleConfirmListener(
    private val activity: CircleSettingActivity
) : ConfirmDialogListener {
    override fun onCancel() = Unit

    override fun onConfirm() {
        activity.showPD()
        if (activity.isCreated()) {
            activity.getCircleViewModel().disbandCircle()
        } else {
            activity.getCircleViewModel().exitCircle()
        }
    }
}
