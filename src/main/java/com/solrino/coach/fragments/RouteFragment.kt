/*
 * Shows the user's paged trip list with type and month filters, a share action, an overview web
 * page and per-trip type changes. The view model exposes one flow per request. initData starts
 * collectors for them, and all collectors pause below STARTED and handle only results that are no
 * longer loading. reloadData is the single entry point that re-queries the home summary and the
 * first journey page with the current filterType, selectedMonth and selectedEndMonth. The filter
 * popup, pull-to-refresh, bus events and becoming visible with an empty list all funnel into
 * reloadData. Trip type edits change the row locally first, then send updateJourneyState, whose
 * result only closes the progress dialog.
 */
package com.solrino.coach.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.databinding.FragmentRouteBinding
import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.GuideHelper
import cn.evvitra.ad.inland.util.OnCarChangeListener
import cn.evvitra.ad.inland.util.OnRouteFilterListener
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.ResultHandler
import cn.evvitra.ad.inland.util.RouteLoadMoreView
import cn.evvitra.ad.inland.util.RouteRecordsCache
import cn.evvitra.ad.inland.util.TimeFormatter
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.toast
import com.app.hubert.guide.model.GuidePage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.solrino.coach.activities.RouteDetailActivity
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.adapters.FilterAdapter
import com.solrino.coach.adapters.RouteJourneyAdapter
import com.solrino.coach.dialogs.CarChangeDialog
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.dialogs.RouteShareDialog
import com.solrino.coach.dialogs.RouteTimeFilterDialog
import com.solrino.coach.manager.DialogManager
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.utils.CompleteLinearLayoutManager
import com.solrino.coach.utils.TextWeightUtils
import com.solrino.coach.viewmodel.RouteViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailFilter
import com.gyf.cactus.core.net.driving.bean.RouteFilter
import com.gyf.cactus.core.net.driving.bean.UpdateInfo
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 行程页面 Fragment
 */
class RouteFragment : BaseFragment<FragmentRouteBinding>(), PageHost {
    /**
     * Null means no type filter. The popup's type entries set it to 1 or 2 while selected, and
     * resetFilter clears it.
     */
    private var filterType: Int? = null
    /**
     * When blank, onShareClick falls back to the current date instead of a chosen month.
     */
    var selectedMonth: String = ""
    var selectedEndMonth: String = ""//结束时间
    var shareTitle: String? = null

    /**
     * Gates showGuideIfEmpty. It is set in initData and follows onHiddenChanged.
     */
    private var isVisibleToUser = false
    /**
     * Created in initView. Until then it is null, which is why initListeners reaches it through a
     * safe call.
     */
    private var layoutManager: CompleteLinearLayoutManager? = null

    /**
     * Scoped to this fragment, so its flows and any loaded pages live as long as the fragment, not
     * the view.
     */
    val viewModel: RouteViewModel by viewModels()

    /**
     * 行程列表 Adapter
     */
    val journeyAdapter by lazy {
        // Lazy, and its load-more listener reads mViewBinding.rvRoute, so the first access has to
        // happen after the binding exists, as in initView.
        RouteJourneyAdapter().apply {
            setLoadMoreView(RouteLoadMoreView())
            setEnableLoadMore(true)
            // Asks for the next page once the list is scrolled within 3 items of its end.
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Pages hold 20 items, so a list shorter than 20 means the first page was already
                // the last. For example, 12 rows end paging instead of requesting more.
                if (data.size >= 20) {
                    viewModel.queryJourneyMore(filterType, selectedMonth, selectedEndMonth)
                } else {
                    loadMoreEnd()
                }
            }, mViewBinding.rvRoute)
        }
    }

    /**
     * 筛选列表 Adapter
     */
    val filterAdapter by lazy { FilterAdapter() }
    private val filterList = mutableListOf<RouteFilter>()

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentRouteBinding.inflate(inflater, container, false)

    override fun getStatusLayout(): StatusLayout = mViewBinding.routeStatus

    override fun initData() {
        isVisibleToUser = true
        showPD()
        reloadData()
        val lifecycleState = Lifecycle.State.STARTED
        //行程列表
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-running handler when a newer result arrives, so only
            // the latest journey result is applied.
            viewModel.journeyData.flowWithLifecycle(viewLifecycleOwner.lifecycle, lifecycleState).collectLatest {
                if (!it.isLoading) {
                    // Ends the first-load progress dialog and the pull-to-refresh of reloadData.
                    dismissPD()
                    mViewBinding.routeRefresh?.finishRefresh()
                    mViewBinding.routeStatus.showContent()
                    // The success block runs only for a successful result. Paging state is set
                    // before setNewData so the footer matches the new first page.
                    ResultHandler.handleReturnNoPage(
                        this@RouteFragment,
                        "queryJourney",
                        it,
                        journeyAdapter
                    ) { data ->
                        if (data.isEmpty() || data.size < 20) {
                            journeyAdapter.loadMoreEnd()
                        } else {
                            journeyAdapter.loadMoreComplete()
                        }
                        journeyAdapter.setNewData(data)
                        // Checked after the data is set, because the guide depends on the list
                        // being empty.
                        showGuideIfEmpty()
                    }
                }
            }
        }
        //加载更多
        viewLifecycleOwner.lifecycleScope.launch {
            // Results of queryJourneyMore are appended to the rows already shown; they never
            // replace them.
            viewModel.journeyMoreData.flowWithLifecycle(viewLifecycleOwner.lifecycle, lifecycleState)
                .collectLatest {
                    if (!it.isLoading) {
                        mViewBinding.routeStatus.showContent()
                        ResultHandler.handleReturnNoPage(
                            this@RouteFragment,
                            "queryJourneyMore",
                            it,
                            journeyAdapter
                        ) { data ->
                            journeyAdapter.addData(data)
                            // A short page, such as 7 rows, is the last one, so the footer stops
                            // asking for more.
                            if (data.size < 20) {
                                journeyAdapter.loadMoreEnd()
                            } else {
                                journeyAdapter.loadMoreComplete()
                            }
                        }
                    }
                }
        }
        //行程统计
        viewLifecycleOwner.lifecycleScope.launch { repeatRouteTotals(lifecycleState) }
        //首页数据
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.homeData.flowWithLifecycle(viewLifecycleOwner.lifecycle, lifecycleState).collectLatest {
                if (!it.isLoading) {
                    // The success block is empty, and the result is passed only to ResultHandler.
                    ResultHandler.handleReturn(this@RouteFragment, "queryHome", it, showError = null) { }
                }
            }
        }
        //分享
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.shareData.flowWithLifecycle(viewLifecycleOwner.lifecycle, lifecycleState).collectLatest {
                if (!it.isLoading) {
                    // Re-enables the share button that onShareClick disabled, whether the request
                    // succeeded or failed, so it cannot be tapped twice while a request is
                    // pending.
                    mViewBinding.llRouteShare.isEnabled = true
                    // shareTitle was set by onShareClick just before the request. The empty-string
                    // fallback only guards a null title.
                    ResultHandler.handleReturn(this@RouteFragment, "journeyShare", it, showError = null) { shareResponse ->
                        RouteShareDialog.newInstance(shareTitle ?: "", shareResponse)
                            .show(childFragmentManager, "RouteShareDialog")
                    }
                }
            }
        }
        //修改行程类型
        viewLifecycleOwner.lifecycleScope.launch {
            // Closes the progress dialog opened before each updateJourneyState call. The row
            // itself was already changed locally.
            viewModel.updateStateData.flowWithLifecycle(viewLifecycleOwner.lifecycle, lifecycleState).collectLatest {
                if (!it.isLoading) {
                    dismissPD()
                }
            }
        }
        //通用订阅
        RxNPBusUtils.rxBus.ofType(UpdateInfo::class.java).subscribe {
            val data = journeyAdapter.data
            for ((index, record) in data.withIndex()) {
                if (it?.routeId == record.id) {
                    record.type = it?.type
                    journeyAdapter.notifyItemChanged(index)
                }
            }
        }.registerInBus(this)
        // These string events mean the trip data may have changed, so the whole list and summary
        // are reloaded with the current filters.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "DEL_SUCCESS", "APPEAL_SUCCESS", "UPDATE_BIND_CAR", "ANALYSE_FINISH" -> {
                    //行程
                    reloadData()
                }

                "NET_STATUS" -> {
                    // After a network status event, reloads only when nothing is shown yet, so a
                    // filled list is not disturbed.
                    if (journeyAdapter.data.isEmpty()) {
                        reloadData()
                    }
                }
            }
        }.registerInBus(this)
    }

    override fun initListeners() {
        // Pull-to-refresh reloads the first page. finishRefresh in the journey collector ends the
        // animation.
        mViewBinding.routeRefresh?.setOnRefreshListener {
            refreshRoutes(it)
        }
        // Paging is done by the adapter's own load-more footer, so the refresh layout's load-more
        // stays off.
        mViewBinding.routeRefresh?.setEnableLoadMore(false)
        mViewBinding.routeRefresh?.setReboundDuration(150)
        mViewBinding.routeRefresh?.setHeaderTriggerRate(0.4f)
        mViewBinding.routeRefresh?.setHeaderMaxDragRate(1f)
        // Blocks list touches while refreshing, so taps cannot hit rows that are about to be
        // replaced.
        mViewBinding.routeRefresh?.setDisableContentWhenRefresh(true)
        mViewBinding.routeRefresh?.setEnableAutoLoadMore(false)
        mViewBinding.llRouteFilter.setOnClickListener { onFilterClick(it) }
        filterAdapter.bindListener(object : OnRouteFilterListener {
            override fun onRouteFilterByType(filter: RouteDetailFilter?) {
                // Only the "选择年月" entry is built without a type, so a null type opens the month
                // range dialog. Entries with a type set or clear filterType.
                if (filter?.type == null) {
                    DialogManager.instance.showDialog(
                        RouteTimeFilterDialog.newInstance(DateRangeConfirmListener(this@RouteFragment, filter)),
                        1,
                        childFragmentManager,
                        "RouteFilterDialog"
                    )
                } else {
                    // Only records the choice. The list is reloaded when the popup's confirm or
                    // reset button is pressed.
                    if (filter?.isSelected == true) {
                        filterType = filter?.type
                    } else {
                        filterType = null
                    }
                }
            }
        })
        journeyAdapter.setOnItemChildClickListener { adapter, view, position ->
            onJourneyChildClick(adapter, view, position)
        }
        mViewBinding.llRouteShare.setOnClickListener { onShareClick(it) }
        mViewBinding.ivRouteOverview.setOnClickListener { onOverviewClick(it) }
        // Safe call, so if layoutManager is still null the listener is not attached.
        layoutManager?.setOnLayoutCompletedListener(LayoutCompletedListener())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The same status bar setup is applied again in onHiddenChanged each time the fragment is
        // shown.
        immersionBar.statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.llRouteTitle)
            .init()
        // The custom layout manager is kept in a field so initListeners can attach a
        // layout-completed listener to it.
        layoutManager = CompleteLinearLayoutManager(requireContext())
        mViewBinding.rvRoute?.layoutManager = layoutManager
        mViewBinding.rvRoute?.adapter = journeyAdapter

        TextWeightUtils.applyFontWeight(mViewBinding.tvType, TextWeightUtils.FontWeight.MEDIUM);
    }

    override fun onDestroy() {
        // Drops the bus subscriptions registered with this fragment in initData, so they stop
        // touching the adapter after destruction.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Keeps the guide from showing while the fragment is hidden.
        isVisibleToUser = !hidden
        if (!hidden) {
            immersionBar.statusBarColor(R.color.tran)
                .statusBarDarkFont(true)
                .titleBar(mViewBinding.llRouteTitle)
                .init()
            // Reloads only when the list is empty, so switching back to a loaded list keeps its
            // scroll position and pages.
            if (journeyAdapter.data.isEmpty())
                reloadData()
        }
    }

    private fun refreshRoutes(refreshLayout: RefreshLayout) {
        // Jumps to the top first, because the reload replaces the list with its first page.
        mViewBinding.rvRoute?.scrollToPosition(0)
        reloadData()
    }

    private fun onFilterClick(view: View) {
        showFilterPopup(mViewBinding.llRouteFilter)
    }

    private fun onJourneyChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every row in this adapter is cast to Records. A row of any other type would throw here.
        val records = adapter.data[position] as Records
        when (view.id) {
            R.id.route_view -> {
                RewardAdUnlockManager.requireJourneyDetailUnlock(
                    requireActivity(),
                    childFragmentManager,
                    records,
                    "route_list",
                    OpenJourneyDetailAction(this@RouteFragment, records)
                )
            }

            R.id.btn_business -> {
                // Type 3 trips are locked. Both manual type buttons refuse them with a toast and
                // send nothing.
                if (records.type == 3) {
                    toast("已变更为智驾的行程暂不支持修改")
                    return
                }
                // 改为了营运类型
                showPD()
                // Changes the row before the server answers, and the redraw shows the new type
                // immediately. No rollback appears here if the update fails.
                records.type = 1
                viewModel.updateJourneyState(records.id, 1)
                adapter.notifyItemChanged(position)
            }

            R.id.btn_personal -> {
                if (records.type == 3) {
                    toast("已变更为智驾的行程暂不支持修改")
                    return
                }
                showPD()
                records.type = 2
                viewModel.updateJourneyState(records.id, 2)
                adapter.notifyItemChanged(position)
            }

            R.id.cl_advance_driver -> {
                val bindCarList = MainManager.getBindCarList()
                // A type 3 trip cannot be changed again. The toast is shown only when more than
                // one car is bound; with a single car the tap is silently ignored.
                if (records.type == 3) {
                    //多车判断当前车可否切换
                    if (bindCarList.size > 1) {
                        toast("已变更为智驾的行程暂不支持修改")
                    }
                    return
                }
                // Switching needs at least one bound car. Otherwise the dialog offers to bind one
                // through CarListLauncher.
                if (bindCarList.isNotEmpty()) {
                    // Switching to type 3 happens only after the user confirms, through
                    // BindCarConfirmListener, which is given the car list, row and position.
                    val commonDialog = CommonDialogFragment.newInstance(
                        "您是否确定将行程修改为智驾行程，修改成功后将不支持变更？",
                        listener = BindCarConfirmListener(this, bindCarList, records, adapter, position)
                    )
                    commonDialog.showSelf(childFragmentManager, "CommonDialogFragment")
                } else {
                    val commonDialog = CommonDialogFragment.newInstance(
                        "您还未绑定智驾车辆，请先绑定车辆",
                        "绑定",
                        listener = CarListLauncher(this)
                    )
                    commonDialog.showSelf(childFragmentManager, "CommonDialogFragment")
                }
            }
        }
    }

    private fun onShareClick(view: View) {
        // Disabled until the shareData collector receives a finished result.
        mViewBinding.llRouteShare.isEnabled = false
        if (!TextUtils.isEmpty(selectedMonth)) {
            // The share key has the form year-month, such as year-03, and the title uses the same
            // padded month with 年 and 月.
            val month = DateHelper.getMonth(selectedMonth)
            val year = DateHelper.getYear(selectedMonth)
            val tmpMonth = TimeFormatter.padZero(month)
            shareTitle = "${year}年$tmpMonth" + "月"
            viewModel.journeyShare("$year-$tmpMonth")
        } else {
            // With no month selected, the current date supplies the year and month, so sharing
            // covers the current month.
            val currentData = DateUtil.date().toDateStr()
            val month = DateHelper.getMonth(currentData)
            val year = DateHelper.getYear(currentData)
            val tmpMonth = TimeFormatter.padZero(month)
            shareTitle = "${year}年$tmpMonth" + "月"
            viewModel.journeyShare("$year-$tmpMonth")
        }
    }

    private fun onOverviewClick(view: View) {
        val url = getString(R.string.route_overview)
        val params = mutableListOf<Pair<String, Any>>()
        // The overview page gets the user's token as a query parameter appended to the configured
        // web URL.
        params.add("url" to ApiClientManager.getWebUrl(url) + "?token=" + DrivingPrefs.token)
        params.add("fullScreen" to true)
        params.add("showWebTitle" to false)
        // Does nothing when the fragment is detached and has no activity.
        activity?.let {
            startActivity(Intent(it, WebViewActivity::class.java).putExtras(*params.toTypedArray()))
        }
    }

    @SuppressLint("MissingInflatedId")
    fun showFilterPopup(anchor: View) {
        val popupView = LayoutInflater.from(anchor.context).inflate(R.layout.popup_filter, null)
        val popupRvFilter: RecyclerView = popupView.findViewById(R.id.rv_filter)
        val tvOverlay: View = popupView.findViewById(R.id.overlay)
        val tvBtnReset: View = popupView.findViewById(R.id.tv_reset)
        val tvBtnComplete: View = popupView.findViewById(R.id.tv_confirm)
        // The list is built only on the first popup. Later popups reuse filterList and the shared
        // filterAdapter, so earlier selections stay visible.
        setupFilterList(popupRvFilter, filterList.isEmpty())
        // Created non-focusable and then made focusable. Together with outside touch and a
        // transparent background, this lets taps outside close the popup.
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(0))
        }

        tvOverlay.setOnClickListener { dismissPopup(popupWindow, it) }
        // Reset clears all filters and reloads at once, but leaves the popup open.
        tvBtnReset.setOnClickListener { resetFilter(popupRvFilter, it) }
        tvBtnComplete.setOnClickListener { confirmFilter(popupWindow, it) }
        // Drops directly under the filter bar, with a vertical offset of 0 dp.
        popupWindow.showAsDropDown(anchor, 0, DensityUtils.dip2px(requireContext(), 0.0))
    }

    private fun dismissPopup(popupWindow: PopupWindow, it: View) {
        popupWindow.dismiss()
    }

    private fun resetFilter(popupRvFilter: RecyclerView, it: View) {
        filterType = null
        selectedMonth = ""
        selectedEndMonth = ""
        // Rebuilding creates new filter entries, which drops the selection state held by the old
        // ones.
        setupFilterList(popupRvFilter)
        reloadData()
    }

    private fun confirmFilter(popupWindow: PopupWindow, it: View) {
        // Queries with whatever type and month values the popup left in the fields.
        reloadData()
        popupWindow.dismiss()
    }

    private fun setupFilterList(view: RecyclerView, isRebuild: Boolean = true) {
        view.adapter = filterAdapter
        view.layoutManager = LinearLayoutManager(requireContext())
        // isRebuild replaces filterList with two groups: a driving type group with types 1 and 2,
        // and an end-month group whose only entry has no type.
        if (isRebuild) {
            filterList.clear()
            filterList.add(RouteFilter().apply {
                uiType = 0;
                title = "驾驶类型"
                filterType = mutableListOf(
                    RouteDetailFilter().apply {
                        type = 1
                        typeContent = "自驾"
                    },
                    RouteDetailFilter().apply {
                        type = 2
                        typeContent = "乘客"
                    },
                )
            })
            filterList.add(RouteFilter().apply {
                uiType = 0;
                filterType = mutableListOf(RouteDetailFilter().apply { typeContent = "选择年月" })
                title = "行程结束时间"
            })
        }
        filterAdapter.setNewData(filterList)
    }

    fun showGuideIfEmpty() {
        // The guide is shown only to non-VIP users who see an empty list while this fragment is
        // visible.
        if (journeyAdapter.data.isEmpty() && !MainManager.isVip && isVisibleToUser) {
            // Posted so the guide is built after the RecyclerView has finished its current layout
            // pass.
            mViewBinding.rvRoute.post {
                showRouteGuide()
            }
        }
    }

    private fun showRouteGuide() {
        GuideHelper.with(this)
            .setLabel("routeGuide")
            .addGuidePage(
                GuidePage.newInstance()
                    .setLayoutRes(R.layout.layout_guide_route, R.id.btn_journey_known)
            )
            .show()
    }

    fun openJourneyDetail(records: Records) {
        // Stores the whole record in a shared cache, since the Intent carries only its id and
        // appVersion.
        RouteRecordsCache.mRecords = records
        try {
            // Dots are removed before parsing, so "1.2.3" becomes 123. A null version passes null,
            // which putExtras skips. A non-numeric version such as "1.2a" throws, and the catch
            // opens the detail screen with only the id.
            val appVersion = records.appVersion?.replace(".", "")?.toInt()
            activity?.let {
                startActivity(
                    Intent(it, RouteDetailActivity::class.java).putExtras(
                        "id" to records.id,
                        "appVersion" to appVersion
                    )
                )
            }
        } catch (e: Exception) {
            activity?.let {
                startActivity(
                    Intent(it, RouteDetailActivity::class.java).putExtras("id" to records.id)
                )
            }
        }
        // Marked as viewed after navigating. The row is found again by id, because the list may
        // have been replaced since the tap.
        records.look = 1
        val position = journeyAdapter.data.indexOfFirst { it.id == records.id }
        if (position >= 0) {
            journeyAdapter.notifyItemChanged(position)
        }
    }

    fun switchToSmartDriving(bindCarList: List<BindCar>, records: Records, adapter: BaseQuickAdapter<*, *>, position: Int) {
        // With several bound cars, the user picks the car whose vehicleId goes with the type 3
        // update. With exactly one, that car is used directly. An empty list would make first()
        // throw, so callers must pass at least one car.
        if (bindCarList.size > 1) {
            val carChangeDialog = CarChangeDialog.newInstance(listener = object : OnCarChangeListener {
                override fun changeCar(bindCar: BindCar) {
                    showPD()
                    records.type = 3
                    viewModel.updateJourneyState(records.id, 3, bindCar.vehicleId)
                    adapter.notifyItemChanged(position)
                }
            })
            carChangeDialog.showSelf(childFragmentManager, "CarChangeDialog")
        } else {
            showPD()
            records.type = 3
            val bindCar = bindCarList.first()
            viewModel.updateJourneyState(records.id, 3, bindCar.vehicleId)
            adapter.notifyItemChanged(position)
        }
    }

    fun updateJourney() {
        // Uses the fragment's lifecycle, not the view's, so the reload 3000 ms later is cancelled
        // only when the fragment itself is destroyed.
        lifecycleScope.launch {
            delay(3000)
            reloadData()
        }
    }

    fun reloadData() {
        // The home summary and the first journey page always use the same filter values. The home
        // query also passes the user id.
        viewModel.queryHome(filterType, selectedMonth, selectedEndMonth, DrivingPrefs.userId)
        viewModel.queryJourney(filterType, selectedMonth, selectedEndMonth)
        syncJourneyIfStale()
    }

    private fun syncJourneyIfStale() {
        // Skips syncing while driving or within 60000 ms of the last trip's end. For example, a
        // trip ended 30 s ago skips the sync, and one ended 90 s ago runs syncJourneyData.
        if (MainManager.isDriving || System.currentTimeMillis() - MainManager.getEndJourneyTime() < 60 * 1000L)
            return
        //同步行程
        lifecycleScope.launch {
            syncJourneyData()
        }
    }

}

/**
 * 按值的类型写入 Intent 附加数据，不支持的类型跳过
 */
private fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    // Copies each pair into the Intent by its runtime type. Branch order matters: String is
    // matched before CharSequence and Parcelable before Serializable. Arrays and ArrayLists are
    // stored as Serializable. Null values and unsupported types fall through to the else branch
    // and are left out.
    for ((name, value) in params) {
        when (value) {
            is Int -> putExtra(name, value)
            is Byte -> putExtra(name, value)
            is Char -> putExtra(name, value)
            is Short -> putExtra(name, value)
            is Boolean -> putExtra(name, value)
            is Long -> putExtra(name, value)
            is Float -> putExtra(name, value)
            is Double -> putExtra(name, value)
            is String -> putExtra(name, value)
            is CharSequence -> putExtra(name, value)
            is Parcelable -> putExtra(name, value)
            is Array<*> -> putExtra(name, value as Serializable)
            is ArrayList<*> -> putExtra(name, value as Serializable)
            is Serializable -> putExtra(name, value)
            is BooleanArray -> putExtra(name, value)
            is ByteArray -> putExtra(name, value)
            is ShortArray -> putExtra(name, value)
            is CharArray -> putExtra(name, value)
            is IntArray -> putExtra(name, value)
            is LongArray -> putExtra(name, value)
            is FloatArray -> putExtra(name, value)
            is DoubleArray -> putExtra(name, value)
            is Bundle -> putExtra(name, value)
            is Intent -> putExtra(name, value as Parcelable)
            else -> Unit
        }
    }
    // Returns the same Intent, so the call can be chained inside startActivity.
    return this
}
