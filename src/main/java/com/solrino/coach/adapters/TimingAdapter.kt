/*
 * Lists work-hour entries followed by an add button. Type 0 rows show a WorkHour's weekdays
 * through WorkHourUtils, with its start and end times joined by a colon. Type 1 rows only expose
 * btn_add_time. Both send button taps to the child-click listener.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R
import cn.evvitra.ad.inland.util.WorkHourUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.WorkHour

/**
 * 计时
 */
class TimingAdapter : BaseMultiItemQuickAdapter<WorkHour, BaseViewHolder>(arrayListOf()) {

    init {
        addItemType(0, R.layout.item_timing)
        addItemType(1, R.layout.item_timing_add)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: WorkHour?
    ) {
        when (holder.itemViewType) {
            0 -> item?.let { route  ->
                holder.setText(R.id.tv_week, WorkHourUtils.convertToWeekdays(route.week ?: ""))
                holder.setText(R.id.tv_time, route.startTime + ":" + route.endTime)
                holder.addOnClickListener(R.id.btn_edit)
            }
            1 -> {
                holder.addOnClickListener(R.id.btn_add_time)
            }
        }

    }
}
