/*
 * Displays a paged list of membership opening records, with pull-to-refresh and load-more driven
 * by the adapter. Both kinds of request feed the same view model flow. The refreshing and
 * loadingMore flags record which request is pending and decide how each emitted pager is applied.
 * onResume starts an automatic refresh while the list is empty, and the collector stops load-more
 * once the adapter holds the pager's total.
 */
package com.solrino.coach.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.databinding.ActivityVipRecordBinding
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import cn.evvitra.ad.inland.util.PageHost
import com.solrino.coach.adapters.VipRecordAdapter
import com.solrino.coach.viewmodel.UserViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch

class VipRecordActivity : BaseActivity<ActivityVipRecordBinding>(ActivityVipRecordBinding::inflate), PageHost {

    override fun getTitleTitle(): String = "会员开通记录"

    override fun getStatusLayout(): StatusLayout = mViewBinding.vipRecordStatus

    private val viewModel: UserViewModel by viewModels()

    /**
     * Each flag is set before a request and cleared by the collector; if both are false, an
     * emission only runs the end-of-data check.
     */
    private var refreshing = false
    private var loadingMore = false

    private val adapter: VipRecordAdapter by lazy {
        VipRecordAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            // More is requested only when at least one full page of 20 is shown; with 12 rows the
            // first page was short, so loading ends at once.
            setOnLoadMoreListener({
                val currentSize = data.size
                val pageSize = 20
                if (currentSize >= pageSize) {
                    loadingMore = true
                    viewModel.requestVipRecordMore()
                } else {
                    loadMoreEnd()
                }
            }, mViewBinding.rvExchange)
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.vipRecordModel.flow.collect { pager ->
                    dismissPD()
                    // A null pager yields no records and, during a refresh, falls through to the
                    // error state.
                    val newRecords = pager?.records ?: emptyList()

                    if (refreshing) {
                        refreshing = false
                        mViewBinding.refreshLayout.finishRefresh()
                        when {
                            pager != null && newRecords.isNotEmpty() -> {
                                adapter.setNewData(newRecords)
                                showComplete()
                            }
                            pager != null && newRecords.isEmpty() -> {
                                showEmpty()
                            }
                            else -> {
                                // Retry sets refreshing again so that the next emission is handled
                                // as a refresh result.
                                showError(object : StatusLayout.OnRetryListener {
                                    override fun onRetry(layout: StatusLayout) {
                                        showLoading()
                                        refreshing = true
                                        viewModel.requestVipRecord()
                                    }
                                })
                            }
                        }
                    } else if (loadingMore) {
                        loadingMore = false
                        adapter.addData(newRecords)
                        adapter.loadMoreComplete()
                    }

                    // 判断是否已加载全部数据
                    val loadedCount = adapter.data.size
                    val totalCount = pager?.total ?: 0
                    // With a null pager the total is 0, so any count, even 0, ends load-more.
                    if (loadedCount >= totalCount) {
                        adapter.loadMoreEnd()
                    }
                }
            }
        }
    }

    override fun initListeners() {
        mViewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshRecords(refreshLayout)
        }
        mViewBinding.refreshLayout?.run {
            // SmartRefresh's own load-more is turned off because paging is handled by the
            // adapter's load-more listener.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)//触发刷新距离 与 HeaderHeight 的比率
            setHeaderMaxDragRate(1.0f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvExchange.apply {
            layoutManager = LinearLayoutManager(this@VipRecordActivity)
            adapter = this@VipRecordActivity.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only while the adapter holds no records, for example on first display, so
        // returning to the screen keeps rows already loaded.
        if (adapter.data.isEmpty()) {
            mViewBinding.refreshLayout?.autoRefresh()
        }
    }

    /**
     * The refresh animation is not finished here; the collector calls finishRefresh when the
     * matching emission arrives.
     */
    private fun refreshRecords(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.requestVipRecord()
    }
}
