/*
 * Shows route filter groups, each with a title and a two-column grid of option chips drawn by
 * FilterChildAdapter. Tapping a chip updates the selection flags in that group's data. The tapped
 * option is then passed to the listener set through bindListener, which stays null until that
 * call.
 */
package com.solrino.coach.adapters

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.OnRouteFilterListener as RouteFilterListener

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.dallatra.com.widget.GridEdgeSpacingItemDecoration
import com.gyf.cactus.core.net.driving.bean.RouteDetailFilter
import com.gyf.cactus.core.net.driving.bean.RouteFilter

class FilterAdapter : BaseMultiItemQuickAdapter<RouteFilter, BaseViewHolder>(ArrayList()) {

    private var filterListener: RouteFilterListener? = null


    init {
        addItemType(0, R.layout.item_filter_by_type)
    }

    override fun convert(holer: BaseViewHolder, item: RouteFilter?) {
        when (holer.itemViewType) {
            0 -> {
                holer.setText(R.id.tv_title, item?.title)
                val rvFilterChild: RecyclerView = holer.getView(R.id.rv_filter_child)
                // A new child adapter is created on every bind, so the click handler below always
                // acts on this group's current options.
                val childAdapter = FilterChildAdapter()
                rvFilterChild.adapter = childAdapter
                rvFilterChild.layoutManager = GridLayoutManager(mContext, 2)
                if (rvFilterChild.itemDecorationCount == 0) {
                    rvFilterChild.addItemDecoration(
                        GridEdgeSpacingItemDecoration(
                            2,
                            DensityUtils.dip2px(mContext, 10.0), 0
                        )
                    )
                }
                childAdapter.setNewData(item?.filterType)
                // Selection is single-choice within a group among options with a non-null type:
                // the tapped one toggles and the rest are cleared, so tapping an already selected
                // option leaves none selected. Options whose type is null keep their flag but are
                // still reported when tapped.
                childAdapter.setOnItemChildClickListener { adapter, _, position ->
                    var filter: RouteDetailFilter? = null
                    adapter.data.forEachIndexed { index, filterType ->
                        if (filterType is RouteDetailFilter) {
                            val filterBy = filterType
                            if (filterBy.type != null) {
                                if (index == position) {
                                    //选中该项
                                    filterBy.isSelected = filterBy.isSelected != true
                                } else {
                                    filterBy.isSelected = false
                                }
                            }
                            if (index == position) {
                                filter = filterType
                            }
                        }
                    }
                    filterListener?.onRouteFilterByType(filter)
                    // The whole grid is redrawn because clearing the other options can change any
                    // chip, not just the tapped one.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun bindListener(listener: RouteFilterListener) {
        filterListener = listener
    }
}
