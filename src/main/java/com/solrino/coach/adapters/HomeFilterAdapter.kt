/*
 * Binds HomeFilterStatus entries into status filter chips and styles each chip by its item's
 * isChecked flag. The adapter keeps no selection state of its own. Whoever handles the chip's
 * child click must update those flags and refresh the list for the highlight to move.
 */
package com.solrino.coach.adapters

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.utils.TextWeightUtils
import com.gyf.cactus.core.bean.HomeFilterStatus

class HomeFilterAdapter :
    BaseQuickAdapter<HomeFilterStatus, BaseViewHolder>(R.layout.item_home_type_filter_status) {

    public override fun convert(holder: BaseViewHolder, item: HomeFilterStatus?) {
        item?.let {
            holder.setText(R.id.tv_approval_status, it.text)
            val tvStatus = holder.getView<AppCompatTextView>(R.id.tv_approval_status)
            // Both branches set font weight, text colour and background, because a recycled holder
            // would otherwise keep the styling of the item it showed before.
            if (it.isChecked) {
                TextWeightUtils.applyFontWeight(tvStatus, TextWeightUtils.FontWeight.MEDIUM)
                tvStatus.setTextColor(Color.parseColor("#8CB354"))
                tvStatus.setBackgroundResource(R.drawable.shape_status_selected)
            } else {
                TextWeightUtils.applyFontWeight(tvStatus, TextWeightUtils.FontWeight.NORMAL)
                tvStatus.setBackgroundResource(R.drawable.shape_status_default)
                tvStatus.setTextColor(Color.parseColor("#B6B6B6"))
            }
            holder.addOnClickListener(R.id.tv_approval_status)
        }
    }
}
