/*
 * Binds course video beans to cards whose cover height follows the bean's height-to-width ratio,
 * loads the cover with Glide and sends root clicks to the adapter's child-click listener.
 */
package app.dallatra.com.activities.dra.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.dra.CoreCourseHomeVideoBean
import app.dallatra.com.utils.DensityUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView

class CoreCourseHomeAdapter :
    BaseQuickAdapter<CoreCourseHomeVideoBean, BaseViewHolder>(R.layout.item_core_course_home) {
    override fun convert(holder: BaseViewHolder, bean: CoreCourseHomeVideoBean?) {
        bean ?: return
        val rate = bean.height * 1f / bean.width
        val rivVideo = holder.getView<RoundedImageView>(R.id.core_course_video)
        // The card width is half the screen after 10dp. For example, a 1080px screen where 10dp is
        // 30px gives 525px, so a 720x1280 bean (rate about 1.78) gets a height of about 933px.
        val imageWidth = (DensityUtils.screenWidth(mContext) - DensityUtils.dp2px(mContext, 10.0)) / 2
        val layoutParams = rivVideo.layoutParams
        layoutParams.height = (imageWidth * rate).toInt()
        rivVideo.layoutParams = layoutParams
        Glide.with(mContext).asBitmap().load(bean.cover).into(rivVideo)
        holder.setText(R.id.tv_video_name, "${bean.categoryLevel1}")
        holder.addOnClickListener(R.id.root_item)
    }
}
