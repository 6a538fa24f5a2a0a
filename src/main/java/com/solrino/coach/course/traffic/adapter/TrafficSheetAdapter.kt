/*
 * Styles each cell of an answer-sheet grid from the question's isRight value and whether the cell
 * is selected, then numbers the cell by its position. An isRight of 1, of 0, and any other value
 * each get their own background, number colour and stroke colour. A selected cell also gets a
 * stroke width of 2. Clicks on the fl_shadow container are registered for the adapter's
 * child-click callback.
 */
package com.solrino.coach.course.traffic.adapter

import android.graphics.Color

import app.dallatra.com.R
import app.dallatra.com.bean.TrafficQuestionBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.ShadowLayout

class TrafficSheetAdapter : BaseQuickAdapter<TrafficQuestionBean, BaseViewHolder>(R.layout.item_traffic_sheet) {

    public override fun convert(holder: BaseViewHolder, bean: TrafficQuestionBean?) {
        val shadowLayout = holder.getView<ShadowLayout>(R.id.fl_shadow)
        bean?.let {
            if (it.isRight == 1) {
                if (it.isSelected) {
                    shadowLayout.setStrokeWidth(2f)
                    shadowLayout.setStrokeColor(Color.parseColor("#0C5D62"))
                } else {
                    shadowLayout.setStrokeColor(Color.parseColor("#E2F6EB"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#0C5D62"))
                shadowLayout.setLayoutBackground(Color.parseColor("#E2F6EB"))
            } else if (it.isRight == 0) {
                if (it.isSelected) {
                    shadowLayout.setStrokeWidth(2f)
                    shadowLayout.setStrokeColor(Color.parseColor("#FF595B"))
                } else {
                    shadowLayout.setStrokeColor(Color.parseColor("#FFDBDD"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#FF595B"))
                shadowLayout.setLayoutBackground(Color.parseColor("#FFDBDD"))
            } else {
                // Unlike the other two cases, here the number colour also depends on whether the
                // cell is selected.
                if (it.isSelected) {
                    shadowLayout.setStrokeWidth(2f)
                    shadowLayout.setStrokeColor(Color.BLACK)
                    holder.setTextColor(R.id.tv_num, Color.BLACK)
                } else {
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#868686"))
                    shadowLayout.setStrokeColor(Color.parseColor("#F8F9FA"))
                }
                shadowLayout.setLayoutBackground(Color.parseColor("#F8F9FA"))
            }
        }
        // The label is 1-based, so the cell bound at position 0 shows 1 and position 4 shows 5.
        // The label and click registration run even when bean is null.
        holder.setText(R.id.tv_num, (holder.bindingAdapterPosition + 1).toString())
        holder.addOnClickListener(R.id.fl_shadow)
    }
}
