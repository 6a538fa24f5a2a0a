/*
 * Fills a ranking row with rank, name and score, showing blanks for missing values.
 */
package app.dallatra.com.activities.dra.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRARankBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** One driver's row in the company ranking: rank, name and score. */
class DRARankItemAdapter : BaseQuickAdapter<DRARankBean, BaseViewHolder>(R.layout.item_dra_rank_child) {
    override fun convert(holder: BaseViewHolder, item: DRARankBean?) {
        item ?: return
        holder.setText(R.id.tv_rank, item.rank?.toString() ?: "")
        holder.setText(R.id.tv_name, item.name ?: "")
        // The score is truncated, not rounded: 87.9 shows as "87", and a null score shows empty.
        holder.setText(R.id.tv_score, item.score?.toInt()?.toString() ?: "")
    }
}
