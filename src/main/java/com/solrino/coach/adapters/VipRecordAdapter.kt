/*
 * Binds each VipRecordBean into item_vip_record. Each row shows the order name with its label
 * shortened, an optional coloured text tag when extraContext is present, the pay time, the VIP
 * period, and a divider whose visibility depends on the row's position.
 */
package com.solrino.coach.adapters

import android.graphics.Color
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import cn.evvitra.ad.inland.util.DensityUtils
import com.view.text.config.TagConfig as TextTagConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.bean.VipRecordBean
import com.view.text.addTag
import com.view.text.config.Type

class VipRecordAdapter :
    BaseQuickAdapter<VipRecordBean, BaseViewHolder>(R.layout.item_vip_record) {

    override fun convert(holder: BaseViewHolder, bean: VipRecordBean?) {
        bean?.apply {
            holder.getView<AppCompatTextView>(R.id.tv_order_name).also {
                // Both replacements run in turn on the same string, each turning one of the two
                // longer labels into the shorter one; a null orderName yields an empty title
                // rather than a null text.
                val vipName = orderName?.replace("终生会员", "会员")?.replace("终身会员", "会员") ?: ""
                holder.setText(R.id.tv_order_name, vipName)
                // The tag is built only when extraContext is neither null nor empty, and it is
                // added to the same view whose text was just set.
                if (!TextUtils.isEmpty(extraContext)) {
                    val tagText = TextTagConfig(Type.TEXT).apply {
                        text = "赠送"
                        leftPadding = DensityUtils.dip2px(mContext, 0.0)
                        rightPadding = DensityUtils.dip2px(mContext, 0.0)
                        marginRight = DensityUtils.dip2px(mContext, 8.0)
                        bottomPadding = DensityUtils.dip2px(mContext, 2.0)
                        radius = DensityUtils.dip2px(mContext, 0.0).toFloat()
                        textSize = DensityUtils.dip2px(mContext, 16.0).toFloat()
                        textColor = mContext.resources.getColor(R.color.color_FF4827)
                        backgroundColor = Color.TRANSPARENT
                    }
                    it.addTag(tagText)
                }
            }

            holder.setText(R.id.tv_time, payTime).setText(R.id.tv_desc, vipTime)
            // The divider is hidden only when absoluteAdapterPosition equals itemCount - 2; with
            // itemCount 5, the row at position 3 has no line and every other row shows it.
            holder.setVisible(
                R.id.view_line,
                holder.absoluteAdapterPosition != itemCount - 2
            )//判断是否为最后一项
        }

    }

}
