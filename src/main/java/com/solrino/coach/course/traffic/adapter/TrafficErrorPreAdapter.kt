/*
 * Shows one wrong-question thumbnail in a cell that reuses the short-hand preview layout: Glide
 * loads its image URL, and the cell's root id is registered so taps reach the item-child click
 * listener; null beans bind nothing.
 */
package com.solrino.coach.course.traffic.adapter

import android.widget.ImageView
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficQuestionBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TrafficErrorPreAdapter : BaseQuickAdapter<TrafficQuestionBean, BaseViewHolder> (R.layout.item_traffic_short_hand_pre){
    override fun convert(holder: BaseViewHolder, bean: TrafficQuestionBean?) {
        bean?.let {
            Glide.with(mContext).load(bean.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
