/*
 * Shows a pull-to-refresh list of traffic error groups and opens a practice screen for the group
 * the user taps. A refresh scrolls the list to the top and asks the view model to request errors.
 * The results come back through the view model's errorsSignModel flow, which ErrorsCollector reads
 * while the lifecycle is at least STARTED. The collector closes the refresh header, chooses the
 * offline or empty state, and passes the data to the shared adapter. A tap turns the group's list
 * into a JSON string and starts TrafficErrorTestActivity with it.
 */
package com.solrino.coach.course.traffic

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.bean.TrafficErrorsBean
import app.dallatra.com.databinding.FragmentTrafficErrorBinding
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.PageHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.course.traffic.adapter.TrafficErrorsAdapter
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.TrafficViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseFragment
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class TrafficErrorFragment : BaseFragment<FragmentTrafficErrorBinding>(), PageHost {

    companion object {
        fun newInstance(): TrafficErrorFragment {
            return TrafficErrorFragment()
        }
    }

    /**
     * Created on first use and shared by the RecyclerView and ErrorsCollector, which replaces its
     * data on every emission.
     */
    val mErrorsAdapter by lazy { TrafficErrorsAdapter() }
    /**
     * Scoped to this fragment, so refreshes and retries reach the same instance that owns the
     * collected flow.
     */
    val viewModel: TrafficViewModel by viewModels()

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTrafficErrorBinding {
        return FragmentTrafficErrorBinding.inflate(inflater, container, false)
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.trafficErrorsStatus
    }

    override fun initData() {
        // Starts a refresh as if the user had pulled down, which runs refreshData once that
        // listener is registered.
        mViewBinding.trafficErrorRefresh.autoRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the lifecycle drops below STARTED and starts again on
            // each return to STARTED, so an emission can be collected more than once.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorsSignModel.flow.collect(ErrorsCollector(this@TrafficErrorFragment))
            }
        }
    }

    override fun initListeners() {
        mViewBinding.trafficErrorRefresh.setOnRefreshListener(this::refreshData)
        mErrorsAdapter.setOnItemClickListener(this::openErrorDetail)
    }

    private fun refreshData(it: RefreshLayout) {
        // Jumps to the first row so the new data is shown from its start.
        mViewBinding.rvErrors.scrollToPosition(0)
        viewModel.requestError()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.rvErrors.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvErrors.adapter = mErrorsAdapter

        mViewBinding.trafficErrorRefresh.apply {
            // Only pull-down refresh is used, and the content cannot be touched while a refresh
            // runs.
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1.0f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    private class ErrorsCollector(private val fragment: TrafficErrorFragment) :
        FlowCollector<List<TrafficErrorsBean>?> {
        override suspend fun emit(value: List<TrafficErrorsBean>?) {
            // Runs first so the refresh header closes whatever the outcome.
            fragment.mViewBinding.trafficErrorRefresh.finishRefresh()
            // The network check takes priority over the data, so offline the error view with retry
            // is shown even if a non-empty list arrived.
            if (!NetWorkUtils.isNetworkAvailable()) {
                fragment.showError(ErrorRetryListener(fragment))
            } else {
                // A null or empty result shows the empty view on a white background, and a
                // non-empty list leaves the status layout unchanged here.
                if (value.isNullOrEmpty()) {
                    fragment.showEmpty()
                    fragment.setMainBg(Color.WHITE)
                }
            }
            // Runs in every branch, so the adapter always matches the latest emission.
            fragment.mErrorsAdapter.setNewData(value)
        }

        private class ErrorRetryListener(private val fragment: TrafficErrorFragment) :
            StatusLayout.OnRetryListener {
            /**
             * Requests again, and the new result comes back through the same flow and collector.
             */
            override fun onRetry(layout: StatusLayout?) {
                fragment.viewModel.requestError()
            }
        }
    }

    private fun openErrorDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Assumes that every adapter item is a TrafficErrorsBean.
        val itemData = adapter.data[i] as TrafficErrorsBean
        // A group with a null list opens nothing.
        val errorList = itemData.list ?: return
        // For a group of 5 errors the title is "1/5", meaning the first of five.
        val params = arrayOf<Pair<String, Any?>>(
            "data" to JsonUtils.buildJsonStr(errorList),
            "title" to "1/" + errorList.size
        )
        // A fragment that is no longer attached to an activity starts nothing.
        val hostActivity = activity ?: return
        val intent = Intent(hostActivity, TrafficErrorTestActivity::class.java)
        // Each extra goes through the putExtra overload matching its runtime type
        for ((key, value) in params) {
            // Narrower types come before wider ones, so the title goes in as a String rather than
            // a CharSequence. A null value or an unsupported type falls into else and is left out
            // of the intent.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is Serializable -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value as Parcelable)
                else -> Unit
            }
        }
        startActivity(intent)
    }

}
