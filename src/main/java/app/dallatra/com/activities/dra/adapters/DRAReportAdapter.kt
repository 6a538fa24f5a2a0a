/*
 * Shows each report's numbered title, plus a status that depends on whether its PDF link is
 * present, and makes the row clickable.
 */
package app.dallatra.com.activities.dra.adapters

import android.text.TextUtils
import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRAReportBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** The assessment reports; a report without a PDF yet is still being made. */
class DRAReportAdapter : BaseQuickAdapter<DRAReportBean, BaseViewHolder>(R.layout.item_dra_report) {
    override fun convert(holder: BaseViewHolder, item: DRAReportBean?) {
        item ?: return
        holder.setText(R.id.tv_report_title, "驾驶风险评估报告${item.id ?: ""}")
        // A null or empty pdfUrl shows the in-progress label; any other value shows the view
        // label.
        holder.setText(R.id.tv_report_status, if (TextUtils.isEmpty(item.pdfUrl)) "生成中" else "查看")
        holder.addOnClickListener(R.id.cl_report)
    }
}
