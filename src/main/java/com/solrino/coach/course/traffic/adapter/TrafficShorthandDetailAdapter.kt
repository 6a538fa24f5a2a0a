/*
 * Binds one sign in a category's detail list: it loads the image from imgUrl, sets the title text,
 * and registers the row's root view by its id for child-click callbacks.
 */
package com.solrino.coach.course.traffic.adapter

import android.widget.ImageView

import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignDetailBean

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TrafficShorthandDetailAdapter : BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_shorthand_detail) {

    public override fun convert(holder: BaseViewHolder, bean: TrafficSignDetailBean?) {
        bean?.let {
            Glide.with(mContext).load(it.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            // The tag is visible only when isLearning is exactly 1, so a null or any other value
            // hides it.
            holder.setVisible(R.id.tv_sign_tag, it.isLearning != null && it.isLearning == 1)
            holder.setText(R.id.tv_content, it.title)
            holder.addOnClickListener(holder.itemView.id)
        }
    }
}
