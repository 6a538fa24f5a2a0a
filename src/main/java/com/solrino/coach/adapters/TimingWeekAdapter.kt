/*
 * Draws one weekday cell per TimingBean. The cell is styled as selected, disabled or plain from
 * the bean's status and isAdded flags and the adapter-wide isEdit mode. The bean's own enable flag
 * is then applied, and taps on tv_week go to the child-click listener.
 */
package com.solrino.coach.adapters

import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.TimingBean

/**
 * 周
 */
class TimingWeekAdapter :
    BaseQuickAdapter<TimingBean, BaseViewHolder>(R.layout.item_timing_week) {

    /**
     * Decides which flag wins when a day is both selected and already added. Changing it affects
     * only rows bound afterwards, so the list must be refreshed.
     */
    var isEdit = false

    override fun convert(
        holder: BaseViewHolder,
        item: TimingBean?
    ) {
        item?.let { route  ->
            val tvWeek = holder.getView<AppCompatTextView>(R.id.tv_week)
            // In edit mode, selection wins: a bean with status true and isAdded true draws as
            // selected. Outside edit mode the same bean draws as disabled.
            if (isEdit) {
                if (route.status) { // 选中
                    tvWeek.setBackgroundResource(R.drawable.shape_week_selected)
                    tvWeek.setTextColor(mContext.getColor(R.color.white))
                } else { // 未选中
                    if (route.isAdded) { // 不可选
                        tvWeek.setBackgroundResource(R.drawable.shape_week_disable)
                        tvWeek.setTextColor(mContext.getColor(R.color.black_60))
                    } else { // 可选
                        tvWeek.setBackgroundDrawable(null)
                        tvWeek.setTextColor(mContext.getColor(R.color.black))
                    }
                }
            } else {
                if (!route.isAdded) { // 可选
                    if (route.status) { // 选中
                        tvWeek.setBackgroundResource(R.drawable.shape_week_selected)
                        tvWeek.setTextColor(mContext.getColor(R.color.white))
                    } else { // 未选中
                        tvWeek.setBackgroundDrawable(null)
                        tvWeek.setTextColor(mContext.getColor(R.color.black))
                    }
                } else { // 不可选
                    tvWeek.setBackgroundResource(R.drawable.shape_week_disable)
                    tvWeek.setTextColor(mContext.getColor(R.color.black_60))
                }
            }
            holder.setText(R.id.tv_week, route.week)
            // The enabled state comes from enable alone, independent of the styling above, so a
            // cell that looks disabled can still be enabled.
            holder.setEnabled(R.id.tv_week, route.enable)
            holder.addOnClickListener(R.id.tv_week)
        }

    }
}
