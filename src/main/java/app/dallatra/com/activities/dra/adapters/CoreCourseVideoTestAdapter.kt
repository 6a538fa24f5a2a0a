/*
 * Binds the answer options of a video quiz and highlights the option whose quOption equals the
 * bean's userSelect. Clicks on the card or its text go to the child-click listener. This adapter
 * only reads userSelect, so a new choice shows only after the bean changes and the row is bound
 * again.
 */
package app.dallatra.com.activities.dra.adapters

import android.graphics.Color
import app.dallatra.com.R
import app.dallatra.com.bean.dra.CoreCourseVideoOptionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lihang.ShadowLayout

class CoreCourseVideoTestAdapter :
    BaseQuickAdapter<CoreCourseVideoOptionBean, BaseViewHolder>(R.layout.item_traffic_question) {
    override fun convert(holder: BaseViewHolder, bean: CoreCourseVideoOptionBean?) {
        bean ?: return

        holder.setText(R.id.tv_option, bean.quOption)
        holder.setText(R.id.tv_option_content, bean.quOptionChar)
        val optionCard = holder.getView<ShadowLayout>(R.id.card_option)
        // Both branches set every color and the background, so a recycled card never keeps the
        // highlight from a row it showed before.
        if (bean.userSelect == bean.quOption) {
            holder.setTextColor(R.id.tv_option_content, Color.parseColor("#0C5D62"))
            optionCard.setLayoutBackground(Color.parseColor("#0C5D62"))
            holder.setTextColor(R.id.tv_option, Color.WHITE)
        } else {
            holder.setTextColor(R.id.tv_option, Color.BLACK)
            optionCard.setLayoutBackground(Color.parseColor("#ffffff"))
            holder.setTextColor(R.id.tv_option_content, Color.BLACK)
        }
        holder.addOnClickListener(R.id.card_option, R.id.tv_option_content)
    }
}
