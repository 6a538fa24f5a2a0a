/*
 * Binds a course category card. Its cover is sized to half the screen width minus a 10dp gap, and
 * its height follows the item's own height-to-width ratio. The image is then loaded with Glide and
 * captioned with categoryLevel1; taps on root_item go to the adapter's child-click listener.
 */
package com.solrino.coach.course.adapter

import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseHomeVideoBean
import com.makeramen.roundedimageview.RoundedImageView

class CoreCourseHomeAdapter : BaseQuickAdapter<CoreCourseHomeVideoBean, BaseViewHolder>(R.layout.item_core_course_home) {
    override fun convert(helper: BaseViewHolder, item: CoreCourseHomeVideoBean?) {
        item?.run {
            // Multiplying by 1.0f makes the division floating point, so 1280 over 720 gives about
            // 1.778 instead of a truncated 1.
            val scaleWH = height.times(1.0f).div(width)
            val courseVideo = helper.getView<RoundedImageView>(R.id.core_course_video)
            //获取真实屏幕宽度
            val screenWidth = DensityUtils.getScreenWidth(mContext)
            val w = (screenWidth - DensityUtils.dip2px(mContext, 10.0)) / 2
            // With a 1080px screen and 10dp as 30px, w = (1080 - 30) / 2 = 525 and h = 525 × 1.778
            // ≈ 933.
            val h = w * scaleWH
            val layoutParams = courseVideo.layoutParams
            layoutParams.height = h.toInt()
            courseVideo.layoutParams = layoutParams
            Glide.with(mContext).asBitmap().load(cover).into(courseVideo)

            helper.setText(R.id.tv_video_name, categoryLevel1.toString())

            //点击事件
            helper.addOnClickListener(R.id.root_item)
        }
    }
}
