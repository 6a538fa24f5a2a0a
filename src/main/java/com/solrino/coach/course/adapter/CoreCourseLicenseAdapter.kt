/*
 * Binds a license record: the image gets the screen width less 16dp and a fixed 2480:3508
 * proportion, is loaded by Glide, and is shown with its createDate. Its tv_download button is
 * registered for the adapter's child-click listener.
 */
package com.solrino.coach.course.adapter

import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseRecord
import com.makeramen.roundedimageview.RoundedImageView

class CoreCourseLicenseAdapter : BaseQuickAdapter<CoreCourseLicenseRecord, BaseViewHolder>(R.layout.item_core_course_license) {
    override fun convert(helper: BaseViewHolder, item: CoreCourseLicenseRecord?) {
        item?.run {
            //长宽比例2480:3508
            val scaleXY = 2480.times(1.0f).div(3508)
            val license = helper.getView<RoundedImageView>(R.id.iv_license)
            //获取真实屏幕宽度
            val screenWidth = DensityUtils.getScreenWidth(mContext)
            val w = screenWidth - DensityUtils.dip2px(mContext, 16.0)
            // Height is the width × 2480 / 3508 ≈ 0.707; a 1080px screen with 16dp as 48px gives w
            // = 1032 and h ≈ 729.6, truncated to 729.
            val h = w * scaleXY
            val layoutParams = license.layoutParams
            layoutParams.height = h.toInt()
            license.layoutParams = layoutParams
            // The view is resized before this load, so Glide sees the final height when it fits
            // the image.
            Glide.with(mContext).load(imgUrl).into(license)

            helper.setText(R.id.tv_time, createDate)

            //点击事件
            helper.addOnClickListener(R.id.tv_download)
        }
    }
}
