/*
 * Binds one answer option row, colouring the card and text as selected when the option's
 * userSelect equals its quOption and using the plain colours otherwise.
 */
package com.solrino.coach.course.adapter

import android.graphics.Color
import app.dallatra.com.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoOptionBean
import com.lihang.ShadowLayout

class CoreCourseVideoTestAdapter :
BaseQuickAdapter<CoreCourseVideoOptionBean, BaseViewHolder>(R.layout.item_traffic_question) {

override fun convert(holder: BaseViewHolder, item: CoreCourseVideoOptionBean?) {
item?.run {
holder.setText(R.id.tv_option, quOption)
holder.setText(R.id.tv_option_content, quOptionChar)
val card = holder.getView<ShadowLayout>(R.id.card_option)

// The check also holds when both values are null, so an option with no quOption and no pick shows
// as selected.
if (this.userSelect == this.quOption){
//选中
holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
card.setLayoutBackground(Color.parseColor("#0C5D62"))
holder.setTextColor(R.id.tv_option, Color.WHITE)
}else{
//未选中
holder.setTextColor(R.id.tv_option, Color.BLACK)
card.setLayoutBackground(Color.parseColor("#ffffff"))
holder.setTextColor(R.id.tv_option_content, Color.BLACK)
}

// Clicks on the card and on its text reach whatever item-child click listener the host sets.
holder.addOnClickListener(R.id.card_option, R.id.tv_option_content)

}
}

}
