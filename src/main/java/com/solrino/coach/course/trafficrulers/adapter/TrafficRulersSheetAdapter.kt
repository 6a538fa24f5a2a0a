/*
 * Draws one numbered cell per question in an answer sheet, colored by the question's result. The
 * correct style applies if isRight or everIsRight is 1, otherwise the wrong style if either is 0,
 * otherwise a neutral style. isSelected gives the cell a 2f stroke in a stronger color, and taps
 * on the cell go to the child-click listener.
 */
package com.solrino.coach.course.trafficrulers.adapter

import android.graphics.Color

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.TrafficRulersQuestion
import com.lihang.ShadowLayout

class TrafficRulersSheetAdapter :
    BaseQuickAdapter<TrafficRulersQuestion, BaseViewHolder>(R.layout.item_traffic_sheet) {

    override fun convert(holder: BaseViewHolder, item: TrafficRulersQuestion?) {
        val card = holder.getView<ShadowLayout>(R.id.fl_shadow)
        item?.let {
            // answered correctly now or before
            if (it.isRight == 1 || it.everIsRight == 1) {
                if (it.isSelected) {
                    card.setStrokeWidth(2f)
                    card.setStrokeColor(Color.parseColor("#0C5D62"))
                } else {
                    card.setStrokeColor(Color.parseColor("#E2F6EB"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#0C5D62"))
                card.setLayoutBackground(Color.parseColor("#E2F6EB"))
            } else if (it.isRight == 0 || it.everIsRight == 0) {
                if (it.isSelected) {
                    card.setStrokeWidth(2f)
                    card.setStrokeColor(Color.parseColor("#FF595B"))
                } else {
                    card.setStrokeColor(Color.parseColor("#FFDBDD"))
                }
                holder.setTextColor(R.id.tv_num, Color.parseColor("#FF595B"))
                card.setLayoutBackground(Color.parseColor("#FFDBDD"))
            } else {
                if (it.isSelected) {
                    card.setStrokeWidth(2f)
                    card.setStrokeColor(Color.BLACK)
                    holder.setTextColor(R.id.tv_num, Color.BLACK)
                } else {
                    holder.setTextColor(R.id.tv_num, Color.parseColor("#868686"))
                    card.setStrokeColor(Color.parseColor("#F8F9FA"))
                }
                card.setLayoutBackground(Color.parseColor("#F8F9FA"))
            }
        }
        // The label is the one-based position, e.g. position 0 shows 1, and it is set outside the
        // null check, so it is written even for a null item.
        holder.setText(R.id.tv_num, "${holder.bindingAdapterPosition + 1}")
        holder.addOnClickListener(R.id.fl_shadow)
    }
}
