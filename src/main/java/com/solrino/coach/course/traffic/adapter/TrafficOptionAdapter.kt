/*
 * Colors one answer option of a sign question from three inputs, whether answering is finished,
 * whether this option was chosen and whether it is right, then sets its content and letter text
 * and makes the text and card clickable.
 */
package com.solrino.coach.course.traffic.adapter

import android.graphics.Color
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficQuestionOptionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.ShadowLayout

//错题标志其他选项适配器
class TrafficOptionAdapter : BaseQuickAdapter<TrafficQuestionOptionBean, BaseViewHolder> (R.layout.item_traffic_question){

    //是否答题完成
    var isComplete = false

    override fun convert(holder: BaseViewHolder, bean: TrafficQuestionOptionBean?) {
        bean?.let {
            //其他标志选项
            val sdCard: ShadowLayout = holder.getView(R.id.card_option)
            // isComplete is read only at bind time, so after changing it the caller must refresh
            // the rows for colors to update; before completion only the content text is reset to
            // black.
            if (isComplete) {
                // Only the value 1 counts as selected or right; e.g. a chosen wrong option gets
                // the wrong-answer color on both text and card, and its letter turns white.
                if (bean.isSelected==1) {
                    if (bean.isRight==1) {
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
                        sdCard.setLayoutBackground(Color.parseColor("#0C5D62"))
                    } else {
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#FF0B0B"))
                        sdCard.setLayoutBackground(Color.parseColor("#FF0B0B"))
                    }
                    holder.setTextColor(R.id.tv_option, Color.WHITE)
                } else {
                    // An unchosen right option still gets the right-answer card color and a white
                    // letter, so the correct answer shows even when another option was picked.
                    if (bean.isRight == 1) {
                        sdCard.setLayoutBackground(Color.parseColor("#0C5D62"))
                        holder.setTextColor(R.id.tv_option, Color.WHITE)
                    } else {
                        holder.setTextColor(R.id.tv_option_content, Color.BLACK)
                        holder.setTextColor(R.id.tv_option, Color.BLACK)
                    }
                }
            } else {
                holder.setTextColor(R.id.tv_option_content, Color.BLACK)
            }
            holder.setText(R.id.tv_option_content, "${bean.context}")
            holder.setText(R.id.tv_option, "${bean.optionContext}")
            // Both the content text and the card report taps through the item-child click
            // listener.
            holder.addOnClickListener(R.id.tv_option_content, R.id.card_option)
        }
    }
}
