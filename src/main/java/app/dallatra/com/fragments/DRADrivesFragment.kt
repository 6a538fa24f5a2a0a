/*
 * Shows one page of drive journeys in a list with pull-to-refresh and paging. Lets the user mark
 * each journey as business (type 1) or personal (type 2), and opens a detail screen for journeys
 * whose evaluation is finished. Refresh and load-more go through the view model, and its three
 * LiveData streams come back to observers here that replace, append or reload the list. A string
 * bus message "SYNC_JOURNEY" reloads only page 0, and the bus subscription is dropped in
 * onDestroy.
 */
package app.dallatra.com.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.activities.DRADrivesDetailActivity
import app.dallatra.com.activities.dra.adapters.DRADrivesAdapter
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.databinding.FragmentDraDrivesBinding
import com.solrino.coach.utils.NetWorkUtils
import app.dallatra.com.viewmodel.DraViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.google.gson.Gson
import app.dallatra.com.base.BaseFragment
import com.velviren.core.ext.showToast
import com.velviren.core.widget.CustomLoadMoreView
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import cn.evvitra.ad.inland.util.StatusAction as StatusLayoutOwner
import java.io.Serializable

class DRADrivesFragment : BaseFragment<FragmentDraDrivesBinding>(), StatusLayoutOwner {
    companion object {
        /**
         * A fragment created without this method has no arguments, so page falls back to 0.
         */
        fun newInstance(page: Int): DRADrivesFragment {
            return DRADrivesFragment().apply {
                // page is kept in the fragment's arguments, so a recreated fragment still has it.
                arguments = Bundle().apply { putInt("page", page) }
            }
        }
    }

    /** 标识 **/
    val page: Int get() = arguments?.getInt("page") ?: 0

    /** ViewModel **/
    private val viewModel: DraViewModel by viewModels()

    /** 适配器 **/
    private val routeAdapter: DRADrivesAdapter by lazy {
        // Being lazy, the adapter is built on first use, and that use must come after mViewBinding
        // exists because the load-more listener is bound to rvRoute.
        DRADrivesAdapter().apply {
            // 设置自定义加载更多视图
            setLoadMoreView(CustomLoadMoreView())

            // 启用加载更多功能
            setEnableLoadMore(true)

            // 设置预加载数量
            setPreLoadNumber(3)

            // 设置加载更多监听
            setOnLoadMoreListener({
                // Fewer than 20 loaded items ends paging with no request; for example, 12 items
                // calls loadMoreEnd, while 20 asks for more of the same page.
                if (routeAdapter.data.size >= 20) {
                    viewModel.loadMoreJourneys(page)
                } else {
                    routeAdapter.loadMoreEnd()
                }
            }, mViewBinding.rvRoute)
        }
    }

    /**
     * 初始化监听
     */
    override fun initListener() {
        // Both classify buttons do nothing when the journey already has that type, and they refuse
        // with a toast once the evaluation is done (isDetail == 1).
        routeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as DRAHomeJourney
            when (view.id) {
                R.id.cl_business -> {
                    if (item.type != 1) {
                        if (item.isDetail == 1) {
                            showToast("评估已完成无法划分行程")
                        } else {
                            showLoading()
                            // The row is removed locally before the request, so it disappears at
                            // once. If classifyResult reports failure, only the dialog is closed
                            // and the row stays hidden until the next load.
                            routeAdapter.data.remove(item)
                            routeAdapter.notifyDataSetChanged()
                            viewModel.classifyJourney(item.id, 1)
                        }
                    }
                }

                // Same steps as the business branch, with type 2.
                R.id.cl_personal -> {
                    if (item.type != 2) {
                        if (item.isDetail == 1) {
                            showToast("评估已完成无法划分行程")
                        } else {
                            showLoading()
                            routeAdapter.data.remove(item)
                            routeAdapter.notifyDataSetChanged()
                            viewModel.classifyJourney(item.id, 2)
                        }
                    }
                }

                // The detail screen opens only for evaluated journeys. It receives the id and the
                // whole journey serialized to JSON under "route".
                R.id.root_journey -> {
                    if (item.isDetail != 1) {
                        showToast("请先完成您的驾驶习惯评估")
                    } else {
                        val params = arrayOf<Pair<String, Any?>>(
                            "id" to item.id,
                            "route" to Gson().toJson(item)
                        )
                        // With no host activity, nothing is started.
                        hostActivity()?.let { activity ->
                            val intent = Intent(activity, DRADrivesDetailActivity::class.java)
                            // 按类型写入参数
                            for ((name, value) in params) {
                                // The first matching branch wins, so a String takes the String
                                // overload before CharSequence or Serializable. A null value
                                // matches no branch and is not written.
                                when (value) {
                                    is Int -> intent.putExtra(name, value)
                                    is Byte -> intent.putExtra(name, value)
                                    is Char -> intent.putExtra(name, value)
                                    is Short -> intent.putExtra(name, value)
                                    is Boolean -> intent.putExtra(name, value)
                                    is Long -> intent.putExtra(name, value)
                                    is Float -> intent.putExtra(name, value)
                                    is Double -> intent.putExtra(name, value)
                                    is String -> intent.putExtra(name, value)
                                    is CharSequence -> intent.putExtra(name, value)
                                    is Parcelable -> intent.putExtra(name, value)
                                    is Array<*> -> intent.putExtra(name, value as Serializable)
                                    is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                                    is Serializable -> intent.putExtra(name, value)
                                    is BooleanArray -> intent.putExtra(name, value)
                                    is ByteArray -> intent.putExtra(name, value)
                                    is ShortArray -> intent.putExtra(name, value)
                                    is CharArray -> intent.putExtra(name, value)
                                    is IntArray -> intent.putExtra(name, value)
                                    is LongArray -> intent.putExtra(name, value)
                                    is FloatArray -> intent.putExtra(name, value)
                                    is DoubleArray -> intent.putExtra(name, value)
                                    is Bundle -> intent.putExtra(name, value)
                                    is Intent -> intent.putExtra(name, value as Parcelable)
                                }
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }
        // Errors are swallowed by the empty handler. registerInBus ties the subscription to this
        // fragment so that unregister in onDestroy can release it.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe({ msg ->
            if (msg == "SYNC_JOURNEY" && page == 0) loadJourneys()
        }, {}).registerInBus(this)
    }

    /**
     * 初始化View
     */
    override fun initView(view: View) {
        mViewBinding.rvRoute.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = routeAdapter
        }
        // Paging is handled by the adapter, so the refresh layout's own load-more stays off.
        mViewBinding.routeRefresh?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            // The list ignores touches while a refresh runs.
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
        mViewBinding.routeRefresh?.setOnRefreshListener {
            onRouteRefresh()
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Every result first ends the refresh animation and clears any status view. Without a
        // network it shows the error view, whose retry requests the same page again.
        viewModel.journeyRecords.observe(this) { info ->
            mViewBinding.routeRefresh.finishRefresh()
            showComplete()

            if (!NetWorkUtils.isNetworkAvailable()) {
                showError {
                    viewModel.requestJourneys(page)
                }
            } else {
                // The empty view appears only when both the list and the result are empty. A
                // non-empty list given empty records is cleared without showing the empty view.
                if (routeAdapter.data.isNullOrEmpty()) {
                    if (info?.records.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        routeAdapter.setNewData(info?.records)
                    }
                } else {
                    routeAdapter.setNewData(info?.records)
                }
            }

            // A total of 35 with 20 loaded keeps paging open. A missing total counts as 0, so
            // paging ends.
            if (routeAdapter.data.size >= (info?.total ?: 0)) {
                routeAdapter.loadMoreEnd()
            }
        }

        viewModel.moreJourneyRecords.observe(this) { info ->
            routeAdapter.loadMoreComplete()
            // Null records append nothing but still end the pending load-more.
            routeAdapter.addData(info?.records ?: emptyList())
            if (routeAdapter.data.size >= (info?.total ?: 0)) {
                routeAdapter.loadMoreEnd()
            }
        }

        viewModel.classifyResult.observe(this) { success ->
            dismissLoading()
            // On success a "classified_success" bus message goes out, and the whole page is
            // reloaded so the list matches the new classification.
            if (success) {
                RxNPBusUtils.post("classified_success")
                loadJourneys()
            }
        }
    }

    /**
     * 加载数据
     */
    fun loadJourneys() = viewModel.requestJourneys(page)

    /**
     * 刷新数据
     */
    private fun onRouteRefresh() {
        // Scrolling to the top before the reload keeps the new first page in view.
        mViewBinding.rvRoute?.scrollToPosition(0)
        loadJourneys()
    }

    /**
     * This is the view that showComplete, showEmpty and showError act on.
     */
    override fun getStatusLayout(): StatusLayout = mViewBinding.routeStatus

    // The progress dialog that dismissLoading in the classify observer closes.
    override fun showLoading() = super<BaseFragment>.showLoading()

    override fun onResume() {
        super.onResume()
        // An empty list on each resume starts the refresh animation, and that runs onRouteRefresh
        // through the refresh listener.
        if (routeAdapter.data.isNullOrEmpty()) {
            mViewBinding.routeRefresh?.autoRefresh()
        }
    }

    override fun onDestroy() {
        // The bus subscription is released before the base class tears down.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    /**
     * The view is not attached here; the fragment framework adds it to the container.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDraDrivesBinding = FragmentDraDrivesBinding.inflate(inflater, container, false)
}
