/*
 * Shows a paged list of messages of one type, with pull-to-refresh, load-more and a status layout
 * for the loading, empty and error states. A refresh, whether pulled, automatic or from
 * refreshMsg, asks the view model for the first page. The result comes back on messageBean, and
 * MessageCollector replaces the list with it. The load-more listener asks for the next page, which
 * comes back on messageMoreBean, and MoreMessageCollector appends it. Both collectors turn
 * load-more off once the adapter holds the reported total. Tapping a row opens the detail screen
 * and marks the message read.
 */
package com.solrino.coach.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.databinding.FragmentMsgBinding
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.activities.MsgDetailActivity
import com.solrino.coach.adapters.MsgAdapter
import com.solrino.coach.viewmodel.MessageViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageData
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MsgFragment : BaseFragment<FragmentMsgBinding>(), PageHost {
    private val viewModel: MessageViewModel by viewModels()

    /**
     * Set in initView from the arguments and passed to the view model as a string, so a null value
     * is sent as "null". When newInstance gets no type the key is absent, so getInt yields 0.
     */
    var type: Int? = null

    private val msgAdapter by lazy {
        MsgAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Pages hold 20 items; a shorter list means there is nothing more to load
                if (data.size >= 20)
                    viewModel.requestMoreMessage(type.toString())
                else loadMoreEnd()
            }, mViewBinding.rvMsg)
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentMsgBinding.inflate(inflater, container, false)

    override fun initData() {
        mViewBinding.smartRefreshLayout.autoRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the fragment is below STARTED and restarts when it returns,
            // so emissions that arrive while stopped are not applied to the views.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageBean.flow.collect(MessageCollector())
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.messageMoreBean.flow.collect(MoreMessageCollector())
            }
        }
    }

    private inner class MessageCollector : FlowCollector<MessageData?> {
        private inner class RetryListener(private val fragment: MsgFragment) : StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout?) {
                fragment.showLoading()
                fragment.viewModel.requestMessage(fragment.type.toString())
            }
        }

        override suspend fun emit(value: MessageData?) {
            mViewBinding.smartRefreshLayout.finishRefresh()
            // A non-empty page replaces all rows, which discards any pages appended earlier.
            if (value != null && !value.records.isNullOrEmpty()) {
                msgAdapter.setNewData(value.records)
                showComplete()
            } else {
                // Empty records with no rows shown means the empty state. A null value, or empty
                // records while old rows remain, shows the error state, whose retry reloads the
                // first page.
                if (value?.records?.isEmpty() == true && msgAdapter.data.isEmpty()) {
                    showEmpty()
                } else {
                    showError(RetryListener(this@MsgFragment))
                }
            }
            // For example, with total 45 and 20 rows, load-more stays on. A null value counts as
            // total 0, so load-more ends.
            if (msgAdapter.data.size >= (value?.total ?: 0)) {
                msgAdapter.loadMoreEnd()
            }
        }
    }

    private inner class MoreMessageCollector : FlowCollector<MessageData?> {

        override suspend fun emit(value: MessageData?) {
            // The footer is reset before appending. A null value appends nothing and, because its
            // total counts as 0, ends load-more.
            msgAdapter.loadMoreComplete()
            msgAdapter.addData((value?.records ?: listOf()).toMutableList())
            if (msgAdapter.data.size >= (value?.total ?: 0)) {
                msgAdapter.loadMoreEnd()
            }
        }
    }

    override fun initListeners() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener(::onRefreshRequested)
        msgAdapter.setOnItemChildClickListener(::onItemChildClick)
    }

    private fun onRefreshRequested(it: RefreshLayout) {
        viewModel.run {
            requestMessage(type.toString())
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Assumes every adapter row is a MessageBean.
        val item = adapter.data[i] as MessageBean
        activity?.let {
            Intent(it, MsgDetailActivity::class.java).apply {
                // The item is serialized before its read flag changes, so the detail screen
                // receives the prior readType.
                putExtra("msgInfo", JsonSerializer.buildJsonStr(item))
                this@MsgFragment.startActivity(this)
            }
        }
        // Messages of type 4 open the detail screen but are not marked read here.
        if (item.msgType == 4) return
        // Setting the local flag lets the row redraw as read without waiting for a server reply.
        item.readType = 1
        viewModel.readMessageById(item.id, item.msgType)
        adapter.notifyItemChanged(i)
    }

    /**
     * Goes through the same path as a pull-to-refresh and reloads the first page.
     */
    fun refreshMsg() {
        mViewBinding.smartRefreshLayout.autoRefresh()
    }

    override fun getStatusLayout() = mViewBinding.msgStatus

    override fun initView(view: View, savedInstanceState: Bundle?) {
        type = arguments?.getInt(ARG_TYPE)
        mViewBinding.run {
            rvMsg.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = msgAdapter
            }
            smartRefreshLayout.run {
                setEnableLoadMore(false) // 是否启用上拉加载功能
                setReboundDuration(150) // 设置回弹动画时长
                setHeaderTriggerRate(0.4f) // 触发刷新距离与HeaderHeight的比率
                setHeaderMaxDragRate(1.0f) // 下拉的最大比率
                setDisableContentWhenRefresh(true) // 是否在刷新的时候禁止内容的一切手势操作
                setEnableAutoLoadMore(false) // 是否启用列表惯性滑动到底部时自动加载更多
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearMsg() {
        // Changes only the loaded rows and makes no view model call.
        msgAdapter.data.forEach { it.readType = 1 }
        msgAdapter.notifyDataSetChanged()
    }

    companion object {
        const val ARG_TYPE = "arg_type"
        /**
         * When type is null the bundle is still attached, just without ARG_TYPE.
         */
        fun newInstance(type: Int? = null) = MsgFragment().apply {
            arguments = Bundle().apply {
                if (type != null) {
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }

}
