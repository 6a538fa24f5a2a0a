/*
 * Shows one VIP exchange record per row with its name, pay time and VIP duration, hiding the
 * divider on the final position.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VipRecordBean

/**
 * 兑换记录
 */
class VipExchangeRecordAdapter :
    BaseQuickAdapter<VipRecordBean, BaseViewHolder>(R.layout.item_vip_record) {

    override fun convert(
        holder: BaseViewHolder,
        item: VipRecordBean?
    ) {
        // Both spellings of lifetime membership are shortened to 会员, e.g. 年度终身会员 becomes 年度会员. A
        // null name shows as empty text.
        item?.let { route  ->
            val newText = route.orderName
                ?.replace("终生会员", "会员")
                ?.replace("终身会员", "会员")
                ?: ""
            holder.setText(R.id.tv_order_name, newText)
            holder.setText(R.id.tv_time, route.payTime)
            holder.setText(R.id.tv_desc, route.vipTime)
            // With three rows, positions 0 and 1 show the line and position 2 hides it.
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 1)
        }

    }
}
