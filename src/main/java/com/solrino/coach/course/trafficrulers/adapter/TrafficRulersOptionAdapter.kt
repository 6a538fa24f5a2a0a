/*
 * Colors one answer option of a question. Before the question is complete, only the content text
 * is set to black. Afterwards the picked option shows the correct or the wrong color, and any
 * unpicked right option is marked too, so the right answer is visible. The owning adapter sets
 * isComplete and refreshes the list after an answer.
 */
package com.solrino.coach.course.trafficrulers.adapter

import android.graphics.Color

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.TrafficRulersOption
import com.lihang.ShadowLayout

class TrafficRulersOptionAdapter :
    BaseQuickAdapter<TrafficRulersOption, BaseViewHolder>(R.layout.item_traffic_question) {

    /**
     * Shared by every row of this adapter, so this one flag decides whether all options show their
     * result colors.
     */
    var isComplete = false

    override fun convert(holder: BaseViewHolder, item: TrafficRulersOption?) {
        item?.let {
            val card = holder.getView<ShadowLayout>(R.id.card_option)
            if (isComplete) {
                // 选中的
                if (it.isSelected == 1) {
                    // 答案正确
                    if (it.isRight == 1) {
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
                        card.setLayoutBackground(Color.parseColor("#0C5D62"))
                    } else {
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#FF0B0B"))
                        card.setLayoutBackground(Color.parseColor("#FF0B0B"))
                    }
                    holder.setTextColor(R.id.tv_option, Color.WHITE)
                } else {
                    // An unpicked option that is right still gets the correct color, so after a
                    // wrong pick both the chosen wrong option and the right one are highlighted.
                    if (it.isRight == 1) {
                        card.setLayoutBackground(Color.parseColor("#0C5D62"))
                        holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
                        holder.setTextColor(R.id.tv_option, Color.WHITE)
                    } else {
                        holder.setTextColor(R.id.tv_option, Color.BLACK)
                        holder.setTextColor(R.id.tv_option_content, Color.BLACK)
                    }
                }
            } else {
                holder.setTextColor(R.id.tv_option_content, Color.BLACK)
            }
            holder.setText(R.id.tv_option_content, "${it.context}")
            holder.setText(R.id.tv_option, "${it.regulationOption}")
            holder.addOnClickListener(R.id.tv_option_content, R.id.card_option)

        }
    }
}
