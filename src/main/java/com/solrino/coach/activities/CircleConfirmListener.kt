package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.j52

internal class CircleConfirmListener(
    private val activity: CircleSettingActivity
) : j52 {
    override fun onCancel() = Unit

    override fun onConfirm() {
        // The result collectors dismiss this progress dialog, and isCreated() chooses disband over
        // exit.
        activity.showPD()
        if (activity.isCreated()) {
            activity.getCircleViewModel().disbandCircle()
        } else {
            activity.getCircleViewModel().exitCircle()
        }
    }
}
