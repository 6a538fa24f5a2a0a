/*
 * Handles share overview data. The progress display is dismissed first for every emission,
 * including null. With driving times, the share dialog opens with the fragment's title; otherwise
 * a toast says the month has no trips. That month is the selected start month when set, otherwise
 * today's.
 */
package com.solrino.coach.fragments

import android.text.TextUtils
import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.dialogs.RouteShareDialog
import com.gyf.cactus.core.net.driving.bean.OverviewShare
import kotlinx.coroutines.flow.FlowCollector

internal class ShareOverviewCollector(
    private val fragment: RouteFragment
) : FlowCollector<OverviewShare?> {

    override suspend fun emit(value: OverviewShare?) {
        fragment.dismissPD()
        value?.let {
            // A non-null drivingTimes is enough to open the dialog, whatever its value.
            if (it.drivingTimes != null) {
                val dialog = RouteShareDialog.newInstance(fragment.shareTitle, it)
                dialog.showSelf(fragment.childFragmentManager, "RouteShareDialog")
            } else if (!TextUtils.isEmpty(fragment.selectedMonth)) {
                val month = DateHelper.getMonth(fragment.selectedMonth)
                val year = DateHelper.getYear(fragment.selectedMonth)
                fragment.toast("${year}年$month" + "月暂无行程")
            } else {
                // Hutool formats today as a yyyy-MM-dd string, which DateHelper then reads year
                // and month from.
                val time = DateUtil.date().toDateStr()
                val year = DateHelper.getYear(time)
                val month = DateHelper.getMonth(time)
                fragment.toast("${year}年$month" + "月暂无行程")
            }
        }
    }
}
