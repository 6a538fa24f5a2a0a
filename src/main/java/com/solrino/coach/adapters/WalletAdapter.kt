/*
 * Binds each ProductBean into item_wallet, showing its commodity name and loading its image from
 * commodityUrl with Glide.
 */
package com.solrino.coach.adapters

import android.widget.ImageView
import app.dallatra.com.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.ProductBean

class WalletAdapter :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_wallet) {

    override fun convert(holder: BaseViewHolder, item: ProductBean?) {

        item?.apply {
            holder.setText(R.id.tv_name, commodityName)
            Glide.with(mContext)
                .load(commodityUrl).into(holder.getView<ImageView>(R.id.iv_goods_record))
            // Registers tv_key for child clicks, which reach whatever item-child click listener
            // the host sets on this adapter.
            holder.addOnClickListener(R.id.tv_key)
        }
    }

}
