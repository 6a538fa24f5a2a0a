/*
 * Shows a paged list of prize products in a pull-to-refresh RecyclerView. initData starts an
 * automatic refresh and, while the activity is at least STARTED, collects two view-model flows.
 * First-page results replace the adapter rows and choose the empty, complete or error status.
 * Later pages are appended. Pull-to-refresh and the error view's retry both go through
 * reloadProducts. Scrolling near the end asks for more pages only once 20 rows exist. Both
 * collectors end load-more once the row count reaches the response total.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityWalletBinding
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import cn.evvitra.ad.inland.util.PageHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.adapters.WalletAdapter
import com.solrino.coach.dialogs.ProductKeyDialog
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.WalletViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.ProductBean
import com.gyf.cactus.core.bean.ProductResponse
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class WalletActivity : BaseActivity<ActivityWalletBinding>(
    ActivityWalletBinding::inflate
), PageHost {
    val viewModel: WalletViewModel by viewModels()

    val walletAdapter: WalletAdapter by lazy {
        val adapter = WalletAdapter()

        // 设置加载更多
        adapter.setLoadMoreView(CustomLoadMoreView())
        adapter.setEnableLoadMore(true)
        // Load-more fires when the list is scrolled to within 3 items of its end.
        adapter.setPreLoadNumber(3)
        adapter.setOnLoadMoreListener({
            // 已有20条及以上时才请求更多，否则结束加载更多
            if (walletAdapter.data.size >= 20)
                viewModel.requestProductMore()
            else walletAdapter.loadMoreEnd()
        }, mViewBinding.rvWallet)

        adapter
    }

    override fun getStatusLayout(): StatusLayout = mViewBinding.walletStatus

    override fun getTitleTitle() = "我的奖品"

    override fun initData() {
        // 开始数据加载
        mViewBinding.refreshLayout.autoRefresh()

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productModel.flow.collect(ProductCollector(this@WalletActivity))
            }
        }

        // Each collect suspends until its scope is cancelled, so the second flow needs its own
        // coroutine to be collected at the same time as the first.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.productMoreModel.flow.collect(ProductMoreCollector(this@WalletActivity))
            }
        }
    }

    override fun initListeners() {
        // 刷新
        mViewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            handleRefresh(refreshLayout)
        }

        // 按钮点击
        walletAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleProductChildClick(adapter, view, position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvWallet.apply {
            adapter = walletAdapter
            layoutManager = LinearLayoutManager(this@WalletActivity)
        }

        mViewBinding.refreshLayout.apply {
            // Paging is left to the adapter's load-more, so the refresh layout only handles
            // pull-down refresh.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            // Touching the list is blocked while a refresh is running.
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        reloadProducts()
    }

    private fun handleProductChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast relies on every row in this adapter being a ProductBean.
        val productBean = adapter.data[position] as ProductBean
        when (view.id) {
            // Only clicks on the key view react; the dialog shows that row's orderKeys.
            R.id.tv_key -> {
                ProductKeyDialog.newInstance(
                    "京东E卡卡密",
                    productBean.orderKeys
                ).show(supportFragmentManager, "ProductKeyDialog")
            }
        }
    }

    fun reloadProducts() {
        viewModel.requestProduct()
    }

    private class ProductCollector(
        private val activity: WalletActivity
    ) : FlowCollector<ProductResponse?> {
        override suspend fun emit(value: ProductResponse?) {
            // The refresh header and a retry's progress view are closed first, even when the
            // response is null.
            activity.mViewBinding.refreshLayout.finishRefresh()
            activity.dismissPD()

            val products = value?.records
            if (NetWorkUtils.isNetworkAvailable()) {
                // The empty view appears when this response has no records, since the rows are
                // replaced by this response below.
                if (products.isNullOrEmpty()) {
                    activity.showEmpty()
                } else activity.showComplete()
                activity.walletAdapter?.setNewData(products)
            } else {
                if (activity.walletAdapter.data.isEmpty())
                    activity.showError(RetryListener(activity))
                else
                    activity.showComplete()
            }

            // Example: 20 rows with a total of 45 keeps load-more open. A null response gives a
            // total of 0, which ends load-more.
            val dataSize = activity.walletAdapter?.data?.size ?: 0
            val total = value?.total ?: 0
            // 已加载全部数据时结束加载更多
            if (dataSize >= total)
                activity.walletAdapter?.loadMoreEnd()
        }

        private class RetryListener(private val activity: WalletActivity) : StatusLayout.OnRetryListener {
            /**
             * The progress dialog opened here is closed by ProductCollector when the next
             * first-page result is emitted.
             */
            override fun onRetry(layout: StatusLayout) {
                activity.showPD()
                activity.reloadProducts()
            }
        }
    }

    private class ProductMoreCollector(
        private val activity: WalletActivity
    ) : FlowCollector<ProductResponse?> {
        override suspend fun emit(value: ProductResponse?) {
            // Ending the current load-more round first lets the adapter accept the next request or
            // the end state set below.
            activity.walletAdapter?.loadMoreComplete()

            // A null response appends nothing, and its total of 0 ends load-more.
            val products = value?.records ?: emptyList()
            activity.walletAdapter?.addData(products.toMutableList())

            // Example: 40 rows plus a final page of 5 gives 45, which reaches a total of 45 and
            // ends load-more.
            val dataSize = activity.walletAdapter?.data?.size ?: 0
            val total = value?.total ?: 0
            // 已加载全部数据时结束加载更多
            if (dataSize >= total)
                activity.walletAdapter?.loadMoreEnd()
        }
    }
}
