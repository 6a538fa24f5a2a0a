/*
 * Binds one car-model row per item, setting its name, treating the divider on the last row
 * differently and exposing the row root for child-click handling.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.CarModel

class CarModelAdapter : BaseQuickAdapter<CarModel, BaseViewHolder>(R.layout.item_car_model) {
    override fun convert(helper: BaseViewHolder, item: CarModel?) {
        item?.let {
            helper.setText(R.id.tv_name, it.name)
            helper.setGone(R.id.iv_line, helper.absoluteAdapterPosition != itemCount - 1)
            helper.addOnClickListener(R.id.root_model)
        }
    }
}
