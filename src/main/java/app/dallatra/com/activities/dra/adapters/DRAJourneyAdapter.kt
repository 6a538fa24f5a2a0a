package app.dallatra.com.activities.dra.adapters

import app.dallatra.com.R
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.widget.DRARouteView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Journeys of the assessment; a tap on a row reaches the child-click listener as R.id.root_journey. */
class DRAJourneyAdapter : BaseQuickAdapter<DRAHomeJourney, BaseViewHolder>(R.layout.item_dra_route) {
    override fun convert(holder: BaseViewHolder, item: DRAHomeJourney?) {
        holder.getView<DRARouteView>(R.id.root_journey).showJourney(item)
        holder.addOnClickListener(R.id.root_journey)
    }
}
