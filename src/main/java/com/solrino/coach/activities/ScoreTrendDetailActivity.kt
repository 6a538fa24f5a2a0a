/*
 * Shows the journeys between the "startTime" and "endTime" intent extras as a pull-to-refresh,
 * paged list. Pull-to-refresh and bus events call loadJourneys; the JourneyCollector replaces the
 * adapter data with the result, and MoreJourneyCollector appends further pages requested by the
 * adapter's load-more listener. Both collectors compare the loaded count with the server's total
 * to stop paging. Item buttons change a journey's type in the local Records object first, redraw
 * the row, and then send the change through RouteViewModel. The RxBus subscriptions are tied to
 * this activity and released in onDestroy.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTrendDetailBinding
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.RouteRecordsCache
import cn.evvitra.ad.inland.util.OnCarChangeListener
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.adapters.RouteJourneyAdapter
import com.solrino.coach.dialogs.CarChangeDialog
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.RouteViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.gyf.cactus.core.net.driving.bean.UpdateInfo
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 安全指数趋势详情页 — 显示指定日期范围内的行程列表
 *
 * 通过 startTime/endTime 筛选行程。
 */
class ScoreTrendDetailActivity
    : BaseActivity<ActivityTrendDetailBinding>(ActivityTrendDetailBinding::inflate), PageHost {

    /** 时间范围 */
    private val startDate: String by lazy { intent.getStringExtra("startTime") ?: "" }
    // Missing extras become empty strings, and the same two strings are passed to every first-page
    // and next-page query.
    private val endDate: String   by lazy { intent.getStringExtra("endTime")   ?: "" }

    override fun getTitleTitle(): String = "行程列表"

    override fun getStatusLayout(): StatusLayout = mViewBinding.routeStatus

    private val routeViewModel: RouteViewModel by viewModels()

    /** 不足一页（20 条）时直接结束加载更多 */
    private val journeyAdapter: RouteJourneyAdapter by lazy {
        // The load-more listener is bound to rvRoute when the adapter is first accessed, which
        // happens in initView.
        RouteJourneyAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // With fewer than 20 rows the first page is taken as the whole result and paging
                // ends without a request. For example, 12 rows end at once, while 20 rows ask for
                // the next page.
                if (data.size >= 20) {
                    routeViewModel.queryJourneyMore(type = null, beginDate = startDate, endDate = endDate)
                } else {
                    loadMoreEnd()
                }
            }, mViewBinding.rvRoute)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvRoute.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvRoute.adapter = journeyAdapter
    }

    override fun initData() {
        // 进页面先展示 loading
        mViewBinding.routeRefresh.autoRefresh()

        // Each flow is collected in its own launch because collect suspends until cancelled.
        // repeatOnLifecycle stops collection below STARTED and restarts it on the next start.
        val state = Lifecycle.State.STARTED
        // 监听初次加载结果
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                routeViewModel.drivingRecord.flow.collect(JourneyCollector())
            }
        }
        // 监听加载更多结果
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                routeViewModel.drivingMoreRecord.flow.collect(MoreJourneyCollector())
            }
        }
    }

    override fun initListeners() {
        // 下拉刷新：先回到顶部再重新加载
        mViewBinding.routeRefresh.setOnRefreshListener {
            mViewBinding.rvRoute.scrollToPosition(0)
            loadJourneys()
        }
        mViewBinding.routeRefresh.apply {
            // Paging is handled by the adapter's load-more, so the refresh layout's own footer
            // loading stays off.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1.0f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }

        // Item 子控件点击
        journeyAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            val records = baseQuickAdapter.data[i] as Records
            // The row at i is cast to Records before branching on the tapped child view.
            when (view.id) {
                R.id.route_view -> {
                    RewardAdUnlockManager.requireJourneyDetailUnlock(
                        this, supportFragmentManager, records, "score_trend"
                    ) { openRouteDetail(records) }
                }
                R.id.btn_business -> {
                    // Type 3 marks a journey already changed to the assisted-driving type, and
                    // such a journey cannot be switched back to business or personal.
                    if (records.type == 3) {
                        toast("已变更为智驾的行程暂不支持修改")
                    } else {
                        showPD()
                        // The local record is changed and redrawn before the request completes.
                        // The progress dialog shown here is dismissed by the next JourneyCollector
                        // emission.
                        records.type = 1
                        routeViewModel.updateJourneyState(records.id, 1)
                        baseQuickAdapter.notifyItemChanged(i)
                    }
                }
                R.id.btn_personal -> {
                    if (records.type == 3) {
                        toast("已变更为智驾的行程暂不支持修改")
                    } else {
                        showPD()
                        records.type = 2
                        routeViewModel.updateJourneyState(records.id, 2)
                        baseQuickAdapter.notifyItemChanged(i)
                    }
                }
                R.id.cl_advance_driver -> {
                    val bindCarList = MainManager.getBindCarList()
                    // A type 3 journey gets a toast only when more than one car is bound.
                    if (records.type == 3) {
                        if (bindCarList.size > 1) toast("已变更为智驾的行程暂不支持修改")
                    } else if (bindCarList.isNotEmpty()) {
                        CommonDialogFragment.newInstance(
                            title = "您是否确定将行程修改为智驾行程，修改成功后将不支持变更？",
                            listener = object : ConfirmDialogListener {
                                override fun onConfirm() {
                                    changeJourneyCar(bindCarList, records, baseQuickAdapter, i)
                                }
                                override fun onCancel() {}
                            }
                        ).showSelf(supportFragmentManager, "CommonDialogFragment")
                    } else {
                        CommonDialogFragment.newInstance(
                            title = "您还未绑定智驾车辆，请先绑定车辆",
                            confirmText = "绑定",
                            listener = object : ConfirmDialogListener {
                                override fun onConfirm() {
                                    startActivity(Intent(this@ScoreTrendDetailActivity, CarListActivity::class.java))
                                }
                                override fun onCancel() {}
                            }
                        ).showSelf(supportFragmentManager, "CommonDialogFragment")
                    }
                }
            }
        }

        // 监听 RxBus 事件（行程状态变更、删除、网络、分析完成等）
        RxNPBusUtils.rxBus
            .ofType(UpdateInfo::class.java)
            .subscribe { updateInfo ->
                journeyAdapter.data.forEachIndexed { index, records ->
                    if (updateInfo != null && records.id == updateInfo.routeId) {
                        // Matches by route id, so a type change made on another screen is
                        // reflected in the rows already loaded here.
                        records.type = updateInfo.type
                        journeyAdapter.notifyItemChanged(index)
                    }
                }
            }
            .registerInBus(this)

        RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe {
                // NET_STATUS reloads only while the list is empty. The other four events always
                // reload the first page.
                when (it) {
                    "NET_STATUS" -> if (journeyAdapter.data.isEmpty()) loadJourneys()
                    "DEL_SUCCESS", "APPEAL_SUCCESS", "UPDATE_BIND_CAR", "ANALYSE_FINISH" -> loadJourneys()
                }
            }
            .registerInBus(this)
    }

    /** 查询初次加载（带时间范围） */
    private fun loadJourneys() {
        routeViewModel.queryJourney(type = null, beginDate = startDate, endDate = endDate)
    }

    // ── Collectors ────────────────────────────────────────────────────────────

    private inner class JourneyCollector : FlowCollector<RouteModel?> {
        override suspend fun emit(value: RouteModel?) {
            val list = value?.records
            mViewBinding.routeRefresh.finishRefresh()
            dismissPD()
            // The network check, not the result, decides between showing data and showing an
            // error.
            val netConnected = NetWorkUtils.isNetworkAvailable()
            if (netConnected) {
                // An empty or null records list shows the empty state, and setNewData still
                // replaces the rows.
                if (list.isNullOrEmpty()) showEmpty() else showComplete()
                journeyAdapter.setNewData(list)
            } else if (journeyAdapter.data.isEmpty()) {
                showError(object : StatusLayout.OnRetryListener {
                    override fun onRetry(layout: StatusLayout) {
                        showLoading()
                        loadJourneys()
                    }
                })
            } else {
                showComplete()
            }
            // A null model or total counts as 0, so paging ends. For example, 20 rows with a total
            // of 45 keep paging, while 45 rows with a total of 45 end it.
            if (journeyAdapter.data.size >= (value?.total ?: 0)) {
                journeyAdapter.loadMoreEnd()
            }
        }
    }

    private inner class MoreJourneyCollector : FlowCollector<RouteModel?> {
        override suspend fun emit(value: RouteModel?) {
            // The loading footer is cleared first. A null model then appends nothing and, with a
            // total of 0, ends paging.
            journeyAdapter.loadMoreComplete()
            val list = value?.records ?: listOf()
            journeyAdapter.addData(list.toMutableList())
            if (journeyAdapter.data.size >= (value?.total ?: 0)) {
                journeyAdapter.loadMoreEnd()
            }
        }
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun changeJourneyCar(
        bindCarList: List<BindCar>,
        records: Records,
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int
    ) {
        // With several bound cars the user picks one in the dialog, and the record changes only
        // after a pick. With one car that car is used directly.
        if (bindCarList.size > 1) {
            CarChangeDialog.newInstance(
                listener = object : OnCarChangeListener {
                    override fun changeCar(bindCar: BindCar) {
                        showPD()
                        records.type = 3
                        // The chosen car's vehicleId is sent together with the new type 3.
                        routeViewModel.updateJourneyState(records.id, 3, bindCar.vehicleId)
                        adapter.notifyItemChanged(position)
                    }
                }
            ).showSelf(supportFragmentManager, "CarChangeDialog")
        } else {
            showPD()
            records.type = 3
            val bindCar = bindCarList.first()
            routeViewModel.updateJourneyState(records.id, 3, bindCar.vehicleId)
            adapter.notifyItemChanged(position)
        }
    }

    private fun openRouteDetail(records: Records) {
        // The whole record is placed in the shared cache before the detail screen starts. Only the
        // id and version go through the intent.
        RouteRecordsCache.mRecords = records
        try {
            // 版本号去掉 "." 后转为整数，解析失败时走下方的兜底跳转
            val rvInt = records.appVersion?.replace(".", "")?.toInt()
            startActivity(
                Intent(this, RouteDetailActivity::class.java)
                    .apply {
                        putExtra("id", records.id)
                        if (rvInt != null) putExtra("appVersion", rvInt)
                    }
            )
        } catch (e: Exception) {
            startActivity(Intent(this, RouteDetailActivity::class.java).apply { putExtra("id", records.id) })
        }
    }

    override fun onDestroy() {
        // Releases every bus subscription registered with this activity before the base class
        // tears down.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
