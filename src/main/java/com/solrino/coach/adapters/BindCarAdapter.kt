/*
 * Binds bound-car rows showing each car's logo, name and series. A tap on the row root or the
 * unbind button is reported as an item-child click.
 */
package com.solrino.coach.adapters

import android.text.TextUtils
import android.widget.ImageView

import app.dallatra.com.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.BindCar

class BindCarAdapter(
    val sourceType: Int = 0
) : BaseQuickAdapter<BindCar, BaseViewHolder>(R.layout.item_bind_car) {
    override fun convert(holder: BaseViewHolder, item: BindCar?) {
        if (item == null) {
            return
        }
        Glide.with(mContext).load(item.vehicleLogo).into(holder.getView<ImageView>(R.id.iv_brand_car))
        holder.setText(R.id.tv_brand_name, item.vehicleName)
        holder.setText(R.id.tv_series_name, item.vehicleSeries)
        // BRVAH's setGone takes a "visible" flag, so the series line is shown only when
        // vehicleSeries is non-empty.
        holder.setGone(
            R.id.tv_series_name, !TextUtils.isEmpty(item.vehicleSeries)
        )
        // The unbind button is shown only when sourceType is 0.
        holder.setGone(R.id.btn_unbind, sourceType == 0)
        // The separator line is shown on every row except the last.
        holder.setGone(R.id.view_line, holder.absoluteAdapterPosition != itemCount - 1)
        holder.addOnClickListener(R.id.btn_unbind, R.id.root_car)
    }
}
