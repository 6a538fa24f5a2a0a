package app.dallatra.com.activities.dra.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.widget.DRARouteView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Journeys to classify: the row opens the detail (R.id.root_journey), the two buttons mark it
 * business (type 1, R.id.cl_business) or personal (type 2, R.id.cl_personal).
 */
class DRADrivesAdapter : BaseQuickAdapter<DRAHomeJourney, BaseViewHolder>(R.layout.item_dra_drives) {
    override fun convert(holder: BaseViewHolder, item: DRAHomeJourney?) {
        holder.getView<DRARouteView>(R.id.root_journey).showJourney(item)
        holder.getView<android.view.View>(R.id.cl_business).isSelected = item?.type == 1
        holder.getView<android.view.View>(R.id.cl_personal).isSelected = item?.type == 2
        holder.addOnClickListener(R.id.root_journey, R.id.cl_business, R.id.cl_personal)
    }
}
