/*
 * Binds each AccidentVideo into item_week_detail. It sizes the cover image from the screen width,
 * loads it with Glide, sets the name, and styles a status label by the video's status. A tap on
 * root_item is reported through the adapter's child-click listener.
 */
package com.solrino.coach.adapters

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class WeekDetailAdapter : BaseQuickAdapter<AccidentVideo, BaseViewHolder>(
    R.layout.item_week_detail) {
    override fun convert(holder: BaseViewHolder, item: AccidentVideo?) {
        item?.apply {
            val width = this.width?.toInt()
            val height = this.height?.toInt()


            val imageView: RoundedImageView = holder.getView(R.id.accident_video)
            val screenWidth = DensityUtils.getScreenWidth(mContext)
            // Each cover takes half of the screen width after 10dp is removed; if the screen is
            // 1080px and 10dp comes to 30px, the width is 525, and with the 1.0 factor the height
            // is 525 too.
            val imageViewWide = (screenWidth - DensityUtils.dip2px(mContext, 10.0)) / 2
            val ivParams: ViewGroup.LayoutParams = imageView.layoutParams
            ivParams.height = ((imageViewWide * (1.0f))).toInt()
            imageView.layoutParams = ivParams
            Glide.with(mContext).asBitmap().load(imgUrl).centerCrop().into(imageView)
            holder.setText(R.id.tv_video_name, name)
            val tvStatus: TextView = holder.getView(R.id.tv_video_status)

            // Every branch sets background, text and colour together, so a recycled row never
            // keeps the look of its previous item. Status 1 gets the confirm style, any other
            // non-null value gets the cancel style, and null hides the label.
            if (this.status != null) {

                when (status) {
                    1 -> {
                        tvStatus.setBackgroundResource(R.drawable.shape_confirm_btn)
                        tvStatus.text = mContext.resources.getString(R.string.course_48)
                        tvStatus.setTextColor(Color.WHITE)
                    }
                    else -> {
                        tvStatus.setBackgroundResource(R.drawable.shape_cancel_default)
                        tvStatus.text = mContext.resources.getString(R.string.course_49)
                        tvStatus.setTextColor(Color.BLACK)

                    }
                }
                tvStatus.visible()
            } else {
                tvStatus.gone()
            }
            holder.addOnClickListener(R.id.root_item)
        }
    }
}
