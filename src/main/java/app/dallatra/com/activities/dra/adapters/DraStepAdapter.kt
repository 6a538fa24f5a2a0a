package app.dallatra.com.activities.dra.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRAStepBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The three steps of the assessment guide on the DRA home; a tap on a step goes to the child-click listener. */
class DraStepAdapter : BaseQuickAdapter<DRAStepBean, BaseViewHolder>(R.layout.item_dra_step) {
    override fun convert(holder: BaseViewHolder, item: DRAStepBean?) {
        item ?: return
        holder.setText(R.id.tv_step_title, item.title)
        holder.setText(R.id.tv_step_content, item.content)
        holder.setImageResource(R.id.iv_step, item.icon)
        holder.setBackgroundRes(R.id.cl_step, item.bg)
        holder.setText(R.id.tv_step_status, if (item.complete) "已完成" else "去完成")
        holder.addOnClickListener(R.id.cl_step)
    }
}
