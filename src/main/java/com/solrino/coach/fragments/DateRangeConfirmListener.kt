/*
 * Handles a confirmed time range. It stores both bounds on the fragment and relabels the optional
 * filter entry with the start's year and padded month. It then refreshes the filter list so the
 * new label is drawn.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.TimeRangeListener
import cn.evvitra.ad.inland.util.TimeFormatter
import com.gyf.cactus.core.net.driving.bean.RouteDetailFilter

internal class DateRangeConfirmListener(
    private val fragment: RouteFragment,
    private val filter: RouteDetailFilter?
) : TimeRangeListener {

    override fun onConfirm(startTime: String, endTime: String) {

        val month = DateHelper.getMonth(startTime)
        val year = DateHelper.getYear(startTime)

        val fillZeroMonth = TimeFormatter.padZero(month)

        fragment.selectedMonth = startTime
        fragment.selectedEndMonth = endTime
        // The label comes only from startTime. When filter is null, the fragment's month fields
        // still change, but no label does.
        filter?.typeContent = "${year}年${fillZeroMonth}月"
        fragment.filterAdapter.notifyDataSetChanged()
    }
}
