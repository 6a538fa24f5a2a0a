/*
 * Lists achievements as medals using the item_me_medal layout, with the title, a Glide-loaded
 * image from the item's URL, and a click registered on the medal root for the host to handle.
 */
package com.solrino.coach.adapters

import android.widget.ImageView
import app.dallatra.com.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.Achieve

class MeMedalAdapter :
    BaseQuickAdapter<Achieve, BaseViewHolder>(R.layout.item_me_medal) {

    public override fun convert(holder: BaseViewHolder, item: Achieve?) {
        item?.let {
            holder.setText(R.id.tv_name, item.title)
            Glide.with(mContext).load(item.imgUrl)
                .into(holder.getView<ImageView>(R.id.iv_medal))
            holder.addOnClickListener(R.id.root_medal)
        }
    }
}
