package app.dallatra.com.activities.dra.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.DangerousBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The risk categories of a journey with their counts; the selected one shows its coloured icon. */
class DangerousTypeAdapter : BaseQuickAdapter<DangerousBean, BaseViewHolder>(R.layout.item_dangerous_type) {
    override fun convert(holder: BaseViewHolder, item: DangerousBean?) {
        item ?: return
        holder.setImageResource(R.id.iv_dangerous_type, if (item.isSelected) item.icon else item.defaultIcon)
        holder.setText(R.id.tv_dangerous_type, item.text)
        holder.setText(R.id.tv_dangerous_num, item.num.toString())
        holder.setBackgroundRes(R.id.tv_dangerous_num, item.numBg)
    }
}
