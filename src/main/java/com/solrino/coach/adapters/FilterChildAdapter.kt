/*
 * Styles one filter chip: highlighted chips get white text and the selected background, the rest
 * get dim text and the default background, and the chip is registered as a clickable child.
 */
package com.solrino.coach.adapters

import android.graphics.Color

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.RouteDetailFilter

class FilterChildAdapter : BaseQuickAdapter<RouteDetailFilter, BaseViewHolder>(R.layout.item_filter_child) {

    override fun convert(holder: BaseViewHolder, item: RouteDetailFilter?) {
        holder.setText(R.id.btn_type, item?.typeContent)
        // && binds tighter than ||, so a chip is highlighted when it is selected, or when its type
        // is null and its text is not "选择年月"; such null-type chips stay highlighted whatever their
        // flag.
        if (item?.isSelected == true || item?.type == null && item?.typeContent != "选择年月") {
            holder.setTextColor(R.id.btn_type, Color.parseColor("#ffffff"))
            holder.setBackgroundRes(R.id.btn_type, R.drawable.shape_route_filter_selected)
        } else {
            holder.setTextColor(R.id.btn_type, Color.parseColor("#b3000000"))
            holder.setBackgroundRes(R.id.btn_type, R.drawable.shape_route_filter_default)
        }
        holder.addOnClickListener(R.id.btn_type)
    }
}
