package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.fu0
import cn.evvitra.ad.inland.util.TimeRangeListener as v42
import cn.evvitra.ad.inland.util.TimeFormatter as vf3
import com.gyf.cactus.core.net.driving.bean.RouteDetailFilter

internal class DateRangeConfirmListener(
    private val fragment: RouteFragment,
    private val filter: RouteDetailFilter?
) : v42 {

    override fun onConfirm(startTime: String, endTime: String) {

        // The year and month come from startTime only. endTime is just stored.
        val month = fu0.getMonth(startTime)
        val year = fu0.getYear(startTime)

        val fillZeroMonth = vf3.padZero(month)

        fragment.selectedMonth = startTime
        fragment.selectedEndMonth = endTime
        filter?.typeContent = "${year}年${fillZeroMonth}月"
        // A full refresh makes the filter row show the new label.
        fragment.filterAdapter.notifyDataSetChanged()
    }
}
