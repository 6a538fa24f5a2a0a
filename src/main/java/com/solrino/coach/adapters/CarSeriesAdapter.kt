/*
 * Binds one car-series row per item with its series and level names, treating the divider on the
 * last row differently and registering the row root for child clicks.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.CarSeries

class CarSeriesAdapter : BaseQuickAdapter<CarSeries, BaseViewHolder>(R.layout.item_car_series) {
    override fun convert(helper: BaseViewHolder, item: CarSeries?) {
        item?.let {
            helper.setText(R.id.tv_series_name, it.name)
            helper.setText(R.id.tv_level_name, it.levelName)
            helper.setGone(R.id.iv_line, helper.absoluteAdapterPosition != itemCount - 1)
            helper.addOnClickListener(R.id.root_series)
        }
    }
}
