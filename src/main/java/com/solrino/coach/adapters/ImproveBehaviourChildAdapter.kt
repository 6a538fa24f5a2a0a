/*
 * Binds course video cards for the nested list on the improvement screen. Each cover is sized to a
 * 16:9 box whose width depends on whether the parent laid the list out as a two-column grid. The
 * cover image is then loaded as a bitmap and the scene name is shown.
 */
package com.solrino.coach.adapters

import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.driving.bean.ImproveData
import com.makeramen.roundedimageview.RoundedImageView

class ImproveBehaviourChildAdapter :
    BaseQuickAdapter<ImproveData, BaseViewHolder>(R.layout.item_imporve_behaviour_child) {

    /**
     * Set by the parent adapter before its data is bound; null is treated the same as false.
     */
    var isGrid: Boolean? = false
    public override fun convert(holder: BaseViewHolder, item: ImproveData?) {
        item?.let {
            val videoView = holder.getView<RoundedImageView>(R.id.core_course_video)
            // Grid example: if the screen is 1080 px and 10 dp is 30 px, the width is (1080 - 30)
            // / 2 = 525 px and the cover is 525 * 0.5625 = 295 px tall after truncation.
            val screenWidth = if (isGrid == true) {
                (DensityUtils.getScreenWidth(mContext) - DensityUtils.dip2px(mContext, 10.0)) / 2
            } else {
                DensityUtils.getScreenWidth(mContext)
            }
            // 16:9 cover
            val videoHeight = screenWidth * 0.5625f

            val layoutParams = videoView.layoutParams
            layoutParams.height = videoHeight.toInt()
            videoView.layoutParams = layoutParams
            Glide.with(mContext)
                .asBitmap()
                .load(it.imgUrl)
                .into(videoView)

            holder.setText(R.id.tv_video_name, "${it.scene}")
            // root_item is the click target that the parent's child-click listener responds to.
            holder.addOnClickListener(R.id.root_item)
        }
    }
}
