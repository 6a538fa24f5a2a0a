/*
 * Each disband result hides the progress indicator; only true then shows a toast and finishes the
 * activity, while false leaves the screen open.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.toast
import kotlinx.coroutines.flow.FlowCollector

internal class DisbandResultCollector(
    private val activity: CircleSettingActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        if (value) {
            activity.toast("解散成功")
            activity.finish()
        }
    }
}
