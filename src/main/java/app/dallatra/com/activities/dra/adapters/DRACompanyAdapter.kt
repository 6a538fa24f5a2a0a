/*
 * Binds each company bean to a row that holds a nested vertical list of its rankDTOS, shown
 * through DRARankItemAdapter.
 */
package app.dallatra.com.activities.dra.adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRACompanyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class DRACompanyAdapter :
    BaseQuickAdapter<DRACompanyBean, BaseViewHolder>(R.layout.item_dra_rank) {

    override fun convert(holder: BaseViewHolder, bean: DRACompanyBean?) {
        bean ?: return
        val rvChildRank = holder.getView<RecyclerView>(R.id.rv_child_rank)
        // A fresh adapter and layout manager are made on every bind, so a recycled row never shows
        // the ranks of the previous company.
        val adapter = DRARankItemAdapter()
        rvChildRank.layoutManager = LinearLayoutManager(mContext)
        rvChildRank.adapter = adapter
        adapter.setNewData(bean.rankDTOS)
    }
}
