/*
 * Binds car-brand rows and letter-header rows for an alphabetical brand list, choosing the layout
 * by item view type. Header rows show only the item's first letter, while brand rows load the
 * logo, set the name and register a click on the row.
 */
package com.solrino.coach.adapters

import android.widget.ImageView

import app.dallatra.com.R

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.widget.BaseHeaderAdapter
import com.gyf.cactus.core.bean.CarBrand

class CarBrandAdapter : BaseHeaderAdapter<CarBrand>(mutableListOf()) {
    /**
     * Type 1 is the letter header and type 0 is a brand, matching the branches in convert.
     */
    override fun registerItemTypes() {
        addItemType(1, R.layout.item_car_header)
        addItemType(0, R.layout.item_car_brand)
    }

    override fun convert(helper: BaseViewHolder, item: CarBrand?) {
        when (helper.itemViewType) {
            1 -> bindHeaderView(helper, item)
            0 -> bindBrandView(helper, item)
        }
    }

    fun bindBrandView(helper: BaseViewHolder, item: CarBrand?) {
        item?.let {
            Glide.with(mContext).load(it.brandLogo).into(helper.getView<ImageView>(R.id.iv_brand_car))
            helper.setText(R.id.tv_brand_name, it.brandName)
            helper.addOnClickListener(R.id.root_brand)
            // The flag passed to setGone is false only for the final adapter position, so the
            // divider is handled differently on the last row.
            helper.setGone(R.id.iv_line, helper.absoluteAdapterPosition != itemCount - 1)
        }
    }

    fun bindHeaderView(helper: BaseViewHolder, item: CarBrand?) {
        helper.setText(R.id.tv_letter, item?.firstLetter)
    }

}
