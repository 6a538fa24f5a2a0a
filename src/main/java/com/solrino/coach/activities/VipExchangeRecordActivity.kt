/*
 * Shows a paged list of VIP exchange records with pull-to-refresh and load-more. Refresh and
 * scroll-end both request data from UserViewModel, and one collector of its flow uses the
 * refreshing and loadingMore flags to decide whether a result replaces the list or is appended to
 * it. Each flag must be set before its request so the next emission takes the right branch.
 * Whenever the activity resumes with an empty adapter, it starts a refresh automatically.
 */
package com.solrino.coach.activities

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import app.dallatra.com.databinding.ActivityVipExchangeRecordBinding

import cn.evvitra.ad.inland.util.AppLoadMoreView
import cn.evvitra.ad.inland.util.PageHost

import com.solrino.coach.adapters.VipExchangeRecordAdapter
import com.solrino.coach.viewmodel.UserViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.VipRecordResponse
import com.velviren.core.base.BaseActivity

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class VipExchangeRecordActivity : BaseActivity<ActivityVipExchangeRecordBinding>(
    ActivityVipExchangeRecordBinding::inflate
),
    PageHost {

    override fun getTitleTitle(): String = "会员兑换记录"

    override fun getStatusLayout(): StatusLayout = mViewBinding.vipExchangeRecordStatus

    val userViewModel: UserViewModel by viewModels()
    val adapter by lazy {
        VipExchangeRecordAdapter().apply {
            setLoadMoreView(AppLoadMoreView())
            setEnableLoadMore(true)
            // The load-more callback fires once the list scrolls within 3 items of its end, before
            // the last row is reached.
            setPreLoadNumber(3)
            setOnLoadMoreListener(
                {
                    // Fewer than a full page of 20 records means there is nothing more to load
                    if ((data.size) >= 20) {
                        loadingMore = true
                        userViewModel.requestExchangeVipRecordMore()
                    } else {
                        loadMoreEnd()
                    }
                },
                mViewBinding.rvExchange
            )
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts on return, so no
            // emission reaches the views while they are stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.vipExchangeRecordModel.flow.collect(VipRecordCollector(this@VipExchangeRecordActivity))
            }
        }
    }

    override fun initListeners() {
        mViewBinding.refreshLayout.run {
            setOnRefreshListener {
                refreshing = true
                userViewModel.requestExchangeVipRecord()
            }
            // The refresh layout only handles pull-down; paging is driven by the adapter's own
            // load-more listener.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvExchange.layoutManager = LinearLayoutManager(this@VipExchangeRecordActivity)
        mViewBinding.rvExchange.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // The adapter stays empty after the first open and after an empty or failed refresh, so
        // each return to the screen retries the load.
        if (adapter.data.isEmpty()) {
            mViewBinding.refreshLayout.autoRefresh()
        }
    }

    /**
     * These flags route the next flow emission; if neither is set, that emission only updates the
     * end-of-list check.
     */
    var refreshing = false
    var loadingMore = false

    class VipRecordCollector(private val activity: VipExchangeRecordActivity) :
        FlowCollector<VipRecordResponse?> {
        override suspend fun emit(value: VipRecordResponse?) {
            activity.dismissPD()
            // A null response gives an empty list, so a failed load-more appends nothing but still
            // completes.
            val records = value?.records ?: emptyList()
            if (activity.refreshing) {
                activity.refreshing = false
                activity.mViewBinding.refreshLayout.finishRefresh()
                if (value != null && records.isNotEmpty()) {
                    activity.adapter.setNewData(records)
                    activity.showComplete()
                } else if (value != null && records.isEmpty()) {
                    activity.showEmpty()
                } else {
                    // The retry sets refreshing again so its result is handled by this same
                    // refresh branch.
                    activity.showError {
                        activity.showLoading()
                        activity.refreshing = true
                        activity.userViewModel.requestExchangeVipRecord()
                    }
                }
            } else if (activity.loadingMore) {
                activity.loadingMore = false
                activity.adapter.addData(records)
                activity.adapter.loadMoreComplete()
            }
            // With 40 rows loaded and a total of 40, paging stops; a null response counts as total
            // 0, which also ends paging.
            if ((activity.adapter.data.size) >= (value?.total ?: 0)) activity.adapter.loadMoreEnd()
        }
    }
}
