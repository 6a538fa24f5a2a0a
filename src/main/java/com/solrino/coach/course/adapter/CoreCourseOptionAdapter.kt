/*
 * Binds each answer option of a question into a row that shows the option label and either its
 * text or its image, never both. The option whose quOption equals the item's userSelect is drawn
 * highlighted, and every other option is drawn plain. Taps reach callers through
 * BaseQuickAdapter's child-click mechanism on three view ids. A separate callback can be stored in
 * clickListener through bindListener.
 */
package com.solrino.coach.course.adapter

import android.graphics.Color
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseOptionBean
import com.lihang.ShadowLayout
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible

class CoreCourseOptionAdapter : BaseQuickAdapter<CoreCourseOptionBean,BaseViewHolder>(R.layout.item_traffic_question) {
    /**
     * Exposed to Java as a plain public field with no getter or setter, and null until a listener
     * is assigned.
     */
    @JvmField
    var clickListener:((CoreCourseOptionAdapter, Int)->Unit)? = null
    /**
     * 关联点击选项事件
     */
    fun bindListener(listener:(CoreCourseOptionAdapter, Int)->Unit){
        // Replaces any listener stored earlier.
        this.clickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: CoreCourseOptionBean?) {
        // A null item skips all binding, so a recycled row keeps whatever it showed before.
        item?.run {
            holder.setText(R.id.tv_option,quOption)
            holder.setText(R.id.tv_option_content,quOptionChar)

            val url = quOptionImg
            val ivOption = holder.getView<AppCompatImageView>(R.id.iv_option_content)
            val tvOptionContent = holder.getView<AppCompatTextView>(R.id.tv_option_content)
            // TextUtils.isEmpty treats null and "" the same, so an option without an image URL
            // shows its text instead.
            if(TextUtils.isEmpty(url)){
                ivOption.gone()
                tvOptionContent.visible()
            }else{
                ivOption.visible()
                tvOptionContent.gone()
            }
            // Runs in both branches, so an ImageView reused from another row gets its old request
            // replaced.
            Glide.with(mContext).load(url).into(ivOption)

            val shadow = holder.getView<ShadowLayout>(R.id.card_option)

            // Both branches set all three colours, so a recycled row never keeps a highlight from
            // an earlier option.
            if(userSelect == quOption){
                holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
                shadow.setLayoutBackground(Color.parseColor("#0C5D62"))
                holder.setTextColor(R.id.tv_option, Color.WHITE)
            }else{
                holder.setTextColor(R.id.tv_option, Color.BLACK)
                shadow.setLayoutBackground(Color.parseColor("#ffffff"))
                holder.setTextColor(R.id.tv_option_content, Color.BLACK)
            }
            // Taps on any of these ids go to the adapter's item-child-click listener, which can
            // tell them apart by view id.
            holder.addOnClickListener(R.id.fl_container,R.id.tv_option,R.id.root_item)
        }
    }
}
