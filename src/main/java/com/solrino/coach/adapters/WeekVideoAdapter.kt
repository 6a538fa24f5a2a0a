/*
 * Binds each AccidentVideo into item_week_video_home for the inner grid of WeekShareAdapter. It
 * sizes the cover from the screen width, styles the status label, loads the cover with Glide
 * without disk caching, and sets the name. Taps on root_item go to the child-click listener that
 * WeekShareAdapter attaches.
 */
package com.solrino.coach.adapters

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.AccidentVideo
import com.makeramen.roundedimageview.RoundedImageView
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class WeekVideoAdapter : BaseQuickAdapter<AccidentVideo, BaseViewHolder>(R.layout.item_week_video_home) {

    override fun convert(holder: BaseViewHolder, item: AccidentVideo?) {
        item?.apply {

            val imageView: RoundedImageView = holder.getView(R.id.accident_video)
            val screenWidth = DensityUtils.getScreenWidth(mContext)
            // Half the screen width after 10dp is taken off; at 1080px with 10dp as 30px this
            // gives 525, and the 1.0 factor makes the height 525. The params object is changed
            // here but only reassigned to the view after the status block.
            val imageViewWide = (screenWidth - DensityUtils.dip2px(mContext, 10.0)) / 2
            val ivParams: ViewGroup.LayoutParams = imageView.layoutParams
            ivParams.height = ((imageViewWide * (1.0f))).toInt()

            val tvStatus:TextView = holder.getView(R.id.tv_video_status)

            // Status 1 shows the confirm style, any other value shows the cancel style, and null
            // hides the label; each branch resets all of the label's look for recycled views.
            if (this.status != null){

                when(status){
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
            }else{
                tvStatus.gone()
            }
            imageView.layoutParams = ivParams
            // DiskCacheStrategy.NONE keeps covers out of Glide's disk cache, so a load that misses
            // the memory cache fetches imgUrl again.
            Glide.with(mContext).asBitmap().load(imgUrl).diskCacheStrategy(
                DiskCacheStrategy.NONE).centerCrop().into(imageView)
            holder.setText(R.id.tv_video_name, name)
            holder.addOnClickListener(R.id.root_item)
        }
    }
}
