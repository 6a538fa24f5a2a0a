/*
 * Binds one saved sign on the favorites detail screen: Glide loads its image URL into the sign
 * view and its text fills the tip label.
 */
package com.solrino.coach.course.traffic.adapter

import android.widget.ImageView
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignDetailBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

//收藏详情适配器
class TrafficCollectionDetailAdapter : BaseQuickAdapter<TrafficSignDetailBean, BaseViewHolder>(R.layout.item_traffic_collect_detail) {
    override fun convert(holder: BaseViewHolder, bean: TrafficSignDetailBean?) {
        bean?.let {
            Glide.with(mContext).load(bean.imgUrl).into(holder.getView<ImageView>(R.id.iv_sign))
            holder.setText(R.id.tv_sign_tips, it.context)
            // Image taps reach the item-child click listener; a null bean binds nothing and leaves
            // the recycled row unchanged.
            holder.addOnClickListener(R.id.iv_sign)
        }
    }
}
