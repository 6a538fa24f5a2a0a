/*
 * Binds each traffic-rule section row: a disabled progress bar, "answered/total" text from
 * answerNum and questionNum, and the right rate as a whole percent, while taps on the study button
 * go to the adapter's child-click listener.
 */
package com.solrino.coach.course.trafficrulers.adapter

import android.widget.ProgressBar

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean

class TrafficRulersAdapter : BaseQuickAdapter<TrafficRulersBean, BaseViewHolder>(R.layout.item_traffic_rulers) {
    override fun convert(holder: BaseViewHolder, item: TrafficRulersBean?) {
        item?.let {
            val progress = holder.getView<ProgressBar>(R.id.pb_progress)
            progress.isEnabled = false
            progress.min = 0
            progress.max = it.questionNum ?: 0
            progress.progress = it.answerNum ?: 0
            holder.setText(R.id.tv_title, it.context)
            holder.setText(R.id.num, "${it.answerNum}/${it.questionNum}")
            // rightRate is a fraction truncated to a whole percent, e.g. 0.857 gives 85.7 and then
            // 85%, and a null rate shows 0%.
            holder.setText(R.id.rate, mContext.getString(R.string.course_35) + "：" + ((it.rightRate ?: 0.0) * 100).toInt() + "%")
            holder.setVisible(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 2)
            holder.addOnClickListener(R.id.btn_study)
        }
    }
}
