/*
 * Shows a circle screen as a list of two row kinds, a horizontal member strip and an analysis
 * block, each with its own nested RecyclerView. Member taps, add taps, long presses and medal taps
 * go to a CircleActionListener set through bindListeners. Until it is set, these events do
 * nothing. The two public CircleMember fields decide which nickname the analysis block shows, so
 * set them before its rows bind.
 */
package com.solrino.coach.adapters

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dallatra.com.R

import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.CircleActionListener

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.dallatra.com.widget.SpacesItemDecoration
import com.gyf.cactus.core.net.driving.bean.CircleAll
import com.gyf.cactus.core.net.driving.bean.CircleCore
import com.gyf.cactus.core.net.driving.bean.CircleMember
import com.velviren.core.ext.smoothScrollToPositionWithSpeed

class CircleAdapter(private val fragmentManager: FragmentManager) :
    BaseMultiItemQuickAdapter<CircleAll, BaseViewHolder>(mutableListOf()) {

    private var listener: CircleActionListener? = null

    var currentCircleMember: CircleMember? = null
    var meCircleMember: CircleMember? = null

    /**
     * Type 0 is the member strip and type 1 is the analysis block, matching the branches in
     * convert.
     */
    init {
        addItemType(0, R.layout.item_circle_member)
        addItemType(1, R.layout.item_circle_analyse)
    }

    fun bindListeners(listener: CircleActionListener) {
        this.listener = listener
    }

    override fun convert(helper: BaseViewHolder, item: CircleAll?) {
        when (helper.itemViewType) {
            0 -> bindMemberView(helper, item)
            1 -> bindAnalyseView(helper, item)
        }
    }

    /**
     * A new nested adapter is created on every bind, so click handlers attached here never outlive
     * the bound row.
     */
    fun bindAnalyseView(helper: BaseViewHolder, item: CircleAll?) {
        item?.let {
            val recyclerView: RecyclerView = helper.getView(R.id.rv_circle_analyse)
            val circleAdapter = CircleCoreAdapter(fragmentManager)
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            recyclerView.adapter = circleAdapter
            val info = it.circleInfo
            val list = mutableListOf<CircleCore>()
            // Builds four CircleCore entries with types 0 to 3, all sharing the same circleInfo,
            // so the nested list always has four rows.
            for (i in 0..3) {
                val core = CircleCore().apply {
                    type = i
                    this.info = info
                }
                list.add(core)
            }
            // When both members are null their userIds compare equal, so the fixed self label is
            // used.
            if (meCircleMember?.userId == currentCircleMember?.userId) {
                circleAdapter.nickName = "我"
            } else {
                circleAdapter.nickName = currentCircleMember?.nickName
            }
            circleAdapter.setNewData(list)
            circleAdapter.setOnItemChildClickListener { _, view, _ ->
                if (view.id == R.id.iv_medal) {
                    listener?.goToMedal()
                }
            }
        }
    }


    fun bindMemberView(helper: BaseViewHolder, item: CircleAll?) {
        item?.let {
            val recyclerView: RecyclerView = helper.getView(R.id.rv_circle_member)
            val memberAdapter = CircleMemberAdapter()
            // Row views are recycled and rebound, so the spacing decoration is added only once to
            // keep gaps from stacking.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(mContext, 20.0)))
            }
            recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.adapter = memberAdapter
            memberAdapter.setNewData(it.circles)

            memberAdapter.setOnItemChildClickListener { adapter, view, position ->
                val id = view.id
                if (id == R.id.root_member) {
                    // Selects the tapped member and clears every other one. For example, tapping
                    // index 2 while index 0 is selected sets index 2 and clears index 0.
                    for ((index, any) in adapter.data.withIndex()) {
                        if (any is CircleMember) {
                            if (position == index) {
                                // changeMember fires only when the tapped member was not already
                                // selected, so tapping the current member again triggers no
                                // change.
                                if (!any.isSelected) {
                                    any.isSelected = true
                                    listener?.changeMember(
                                        any,
                                        index,
                                        recyclerView,
                                        memberAdapter.itemCount
                                    )
                                }
                            } else {
                                any.isSelected = false
                            }
                        }
                    }
                    // The whole strip is refreshed so that every cleared selection is redrawn.
                    adapter.notifyDataSetChanged()
                } else if (id == R.id.root_add) {
                    listener?.addMember()
                }

            }

            // The long-pressed item is cast to CircleMember for removeCircle, and returning true
            // consumes the event.
            memberAdapter.setOnItemChildLongClickListener { adapter, _, position ->
                listener?.removeCircle(adapter.data[position] as CircleMember)
                true
            }
        }
    }

    /**
     * A null index scrolls to position 0, and this helper passes a speed factor of 0.1f.
     */
    fun scrollToPosition(index: Int?, changeRecycleView: RecyclerView?) {
        changeRecycleView?.smoothScrollToPositionWithSpeed(index ?: 0, 0.1f)
    }

    /**
     * It differs from scrollToPosition only in the speed factor, passing 5f instead of 0.1f.
     */
    fun smoothScrollToPosition(index: Int?, changeRecycleView: RecyclerView?) {
        changeRecycleView?.smoothScrollToPositionWithSpeed(index ?: 0, 5f)
    }

}
