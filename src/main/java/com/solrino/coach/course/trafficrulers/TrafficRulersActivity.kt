/*
 * Shows a pull-to-refresh list of traffic-rule entries and opens a test screen per entry or a web
 * page from the title bar. Pull-to-refresh, the retry button and a string bus event all call
 * viewModel.getTrafficRulersIndex(). The results come back on viewModel.trafficRulersModel.flow.
 * While the activity is started, TrafficListCollector reads that flow, stops the refresh animation
 * and picks the error page, the empty page or the list. The bus subscription is tied to this
 * activity and released in onDestroy.
 */
package com.solrino.coach.course.trafficrulers

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTrafficRulersBinding
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.course.trafficrulers.adapter.TrafficRulersAdapter
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.course.bean.TrafficRulersBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class TrafficRulersActivity :
    BaseActivity<ActivityTrafficRulersBinding>(ActivityTrafficRulersBinding::inflate), PageHost {
    
    /**
     * Load-more is switched on with a listener that does nothing, and every result later calls
     * loadMoreEnd, so the footer only shows its end-of-list state.
     */
    private val adapter by lazy {
        TrafficRulersAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                //加载更多时不做处理
            }, mViewBinding.rvTrafficRulers)
        }
    }
    
    override fun getStatusLayout(): StatusLayout = mViewBinding.trafficRulersStatus
    override fun getTitleTitle(): String = resources.getString(R.string.course_40)
    override fun isShowTitle(): Boolean = true
    
    private val viewModel: CourseCenterViewModel by viewModels()
    
    override fun initData() {
        // autoRefresh fires the refresh listener set in initListeners, so the first load goes
        // through setRefresh like a manual pull.
        mViewBinding.trafficRulersRefresh.autoRefresh()
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and starts again when
            // it returns, so results are never applied to a stopped screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficRulersModel.flow.collect(TrafficListCollector(this@TrafficRulersActivity))
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.trafficRulersRefresh.setOnRefreshListener {
            setRefresh()
        }
        // throttleFirst keeps the first tap and drops any further taps within one second, so a
        // double tap opens one web page, not two.
        layoutEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            startActivity(
                Intent(
                    this, WebViewActivity::class.java
                ).putExtra(
                    "url",
                    "https://dashboard.example/course-regulatory/regulatory-inquiry-h5"
                )
            )
        }
        adapter.setOnItemChildClickListener { adapterM, view, position ->
            when (view.id) {
                R.id.btn_study -> {
                    // The cast assumes every adapter item is a TrafficRulersBean; its id goes to
                    // the test screen under the "id" extra.
                    val data = adapterM.data[position] as TrafficRulersBean
                    startActivity(
                        Intent(
                            this, TrafficRulersTestActivity::class.java
                        ).putExtra(
                            "id", data.id
                        )
                    )
                }
            }
        }
        // Only String events that equal "REFRESH_TRAFFIC_RULER" exactly trigger a reload; any
        // other string is ignored.
        val disposable = RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "REFRESH_TRAFFIC_RULER") {
                viewModel.getTrafficRulersIndex()
            }
        }
        disposable.registerInBus(this)
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        commonIcon.visible()
        commonIcon.setImageResource(R.mipmap.ic_search)
        rightText.text = "搜索"
        rightText.visible()
        // The layout's own load-more is off because the adapter's footer handles paging, and the
        // content cannot be touched during a refresh.
        mViewBinding.trafficRulersRefresh.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
        mViewBinding.rvTrafficRulers.apply {
            layoutManager = LinearLayoutManager(this@TrafficRulersActivity)
            adapter = this@TrafficRulersActivity.adapter
        }
    }
    
    /**
     * Scrolling to the top first keeps the list position in step with the data that is being
     * reloaded.
     */
    private fun setRefresh() = mViewBinding.trafficRulersRefresh.let {
        mViewBinding.rvTrafficRulers.scrollToPosition(0)
        viewModel.getTrafficRulersIndex()
    }
    
    private class TrafficListCollector(private val activity: TrafficRulersActivity) :
        kotlinx.coroutines.flow.FlowCollector<List<TrafficRulersBean>?> {
        override suspend fun emit(value: List<TrafficRulersBean>?) {
            // The spinner is stopped and the status page reset before any branch, so the spinner
            // ends on every path, including the offline return.
            activity.mViewBinding.trafficRulersRefresh.finishRefresh()
            activity.showComplete()
            // When offline, the error page is shown even if value holds rows, and the adapter's
            // current rows stay as they are.
            if (!NetWorkUtils.isNetworkAvailable()) {
                activity.showError(RetryHandler(activity))
                return
            }
            // A null or empty value shows the empty page; when rows were already shown, they are
            // cleared through setNewData first.
            if (activity.adapter.data.isEmpty()) {
                if (value.isNullOrEmpty()) {
                    activity.showEmpty()
                } else {
                    activity.adapter.setNewData(value)
                    activity.adapter.loadMoreEnd()
                }
            } else {
                activity.adapter.setNewData(value)
                activity.adapter.loadMoreEnd()
                if (value.isNullOrEmpty()) activity.showEmpty()
            }
        }
        
        /**
         * Retry only asks for a reload, and its result comes back through the same collector.
         */
        private class RetryHandler(
            private val activity: TrafficRulersActivity
        ) : StatusLayout.OnRetryListener {
            override fun onRetry(statusLayout: StatusLayout) {
                activity.viewModel.getTrafficRulersIndex()
            }
        }
    }
    
    /**
     * The bus subscription is released before the base class finishes tearing down.
     */
    override fun onDestroy() {
        RxNPBusUtils.unRegister(this);
        super.onDestroy()
    }
}
