/*
 * Shows each benefit as one row: the image at imgUrl loaded by Glide and the text from the context
 * field, while a null item leaves the row as it was.
 */
package com.solrino.coach.pay.adapters

import android.widget.ImageView

import app.dallatra.com.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.Equity

class EquityAdapter: BaseQuickAdapter<Equity, BaseViewHolder>(R.layout.item_euqity) {
    override fun convert(
        holder: BaseViewHolder,
        item: Equity?
    ) {
        item?.let {
            Glide.with(mContext)
                .load(it.imgUrl)
                .into(holder.getView<ImageView>(R.id.iv_equity))
            holder.setText(R.id.tv_desc, it.context)
        }
    }
}
