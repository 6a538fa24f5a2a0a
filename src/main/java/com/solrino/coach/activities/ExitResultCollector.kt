/*
 * Each exit result hides the progress indicator; only true then shows a toast and finishes the
 * activity, while false leaves the screen open.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.toast
import kotlinx.coroutines.flow.FlowCollector

internal class ExitResultCollector(
    private val activity: CircleSettingActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        if (value) {
            activity.toast("退出成功")
            activity.finish()
        }
    }
}
