/*
 * Binds one sign preview in a category card's grid by loading its image from imgUrl, and registers
 * the row's root view by its id for child-click callbacks. Nothing is bound when bean is null.
 */
package com.solrino.coach.course.traffic.adapter

import android.widget.ImageView

import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignDetailBean

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TrafficShortHandPreAdapter : BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_short_hand_pre) {

    public override fun convert(holder: BaseViewHolder, bean: TrafficSignDetailBean?) {
        bean?.let {
            Glide.with(mContext).load(it.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
