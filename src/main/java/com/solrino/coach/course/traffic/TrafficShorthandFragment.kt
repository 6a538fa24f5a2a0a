/*
 * Shows a two-column grid of traffic-sign detail items for one type id and learning value, both
 * read from the fragment arguments. initData triggers the refresh layout, and the refresh
 * listener, the bus messages and the error retry all call
 * viewModel.requestTrafficSignsById(typeId, learning). Results come back through the view model's
 * flow into TrafficDetailCollector, which switches the page between content, empty and error.
 * Tapping an item opens TrafficReaderActivity with the whole list as JSON plus the tapped index.
 * The bus subscription is registered against the fragment in initListeners and released in
 * onDestroy.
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
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignDetailBean
import app.dallatra.com.databinding.FragmentTrafficShorthandBinding
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.course.traffic.adapter.TrafficShorthandDetailAdapter
import app.dallatra.com.widget.GridEdgeSpacingItemDecoration
import com.solrino.coach.viewmodel.TrafficViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 交规知识速记
 * */
class TrafficShorthandFragment : BaseFragment<FragmentTrafficShorthandBinding>(), PageHost {

    /**
     * The lazy block reads mViewBinding.rvTrafficDetail, so the adapter must first be touched
     * after the binding exists, which happens in initView. The load-more listener does nothing
     * because each response carries the full list, and emit calls loadMoreEnd after setting data.
     */
    private val adapter by lazy {
        TrafficShorthandDetailAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)

            //加载更多回调（暂无操作）
            setOnLoadMoreListener({
            }, mViewBinding.rvTrafficDetail)
        }
    }


    /**
     * Scoped to this fragment, so the flow and requests survive view recreation but not the
     * fragment itself.
     */
    private val viewModel: TrafficViewModel by viewModels()

    //交规数据
    private var learning: Int? = null
    /**
     * Both stay null when the matching argument was never put into the Bundle.
     */
    private var typeId: String? = null


    /**
     * 用于给该Fragment传递动态参数, 并且提供静态的创建方法
     */
    companion object {
        const val ARG_LEARNING_KEY = "arg_learning"
        const val ARG_TYPE_ID_KEY = "arg_type_id"

        /**
         * A key is only written for a non-null value, so a missing learning can later be told
         * apart from learning = 0.
         */
        fun newInstance(
            typeId: String?,
            learning: Int?,
        ): TrafficShorthandFragment {
            val fragment = TrafficShorthandFragment()
            val args = Bundle()
            if (typeId != null) {
                args.putString(ARG_TYPE_ID_KEY, typeId)
            }
            learning?.let {
                args.putInt(ARG_LEARNING_KEY, learning)
            }
            // Fragment需要使用无参构造方法, 不能通过构造方法传递参数,
            // 但可以使用Bundle的putArguments的setarguments方法, 让外界给Fragment传递参数
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        //接收传过来的值
        learning = if (arguments?.containsKey(ARG_LEARNING_KEY) == true) arguments?.getInt(ARG_LEARNING_KEY) else null
        typeId = arguments?.getString(ARG_TYPE_ID_KEY)

        // Paging at the refresh-layout level is off; only pull-to-refresh is used here.
        mViewBinding.trafficDetailRefresh.setEnableLoadMore(false)

        mViewBinding.trafficDetailRefresh.apply {
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1.0f)
            setDisableContentWhenRefresh(true) // 刷新时内容是否可点击
            setEnableAutoLoadMore(false) // 滑动底部自动加载
        }

        // A fixed span count of 2 must match the column count passed to
        // GridEdgeSpacingItemDecoration below.
        mViewBinding.rvTrafficDetail.apply {
            // 设置布局管理器
            layoutManager = GridLayoutManager(requireContext(), 2)
            // 设置间距装饰器
            if (itemDecorationCount == 0) {
                val spacing = DensityUtils.dip2px(requireContext(), 1.0)
                addItemDecoration(
                    GridEdgeSpacingItemDecoration(
                        2,
                        spacing,
                        Color.parseColor("#F5F5F5")
                    )
                )
            }
            setHasFixedSize(true)
            // 设置适配器
            adapter = this@TrafficShorthandFragment.adapter
        }
    }


    /**
     * repeatOnLifecycle cancels collection below STARTED and starts a fresh collector each time
     * the view returns to STARTED, bound to the view lifecycle rather than the fragment.
     */
    override fun initData() {
        //加载数据
        mViewBinding.trafficDetailRefresh.autoRefresh()
        // 使用 lifecycleScope 收集 Flow
        viewLifecycleOwner.lifecycleScope.launch {
            // 确保在 STARTED 状态时收集，避免在 STOPPED 时收集
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficSignDetailModel.flow.collect(TrafficDetailCollector(this@TrafficShorthandFragment))
            }
        }
    }


    /**
     * 交规详情请求回调类型
     */
    class TrafficDetailCollector(private val fragment: TrafficShorthandFragment) :
        FlowCollector<List<TrafficSignDetailBean>?> {
        /**
         * Refresh and progress dialog are closed for every result before branching, so neither
         * stays visible after success, empty or failure.
         */
        override suspend fun emit(res: List<TrafficSignDetailBean>?) {
            fragment.mViewBinding.trafficDetailRefresh.finishRefresh()
            fragment.dismissPD()

            when {
                // Non-empty data replaces the adapter contents wholesale, then loadMoreEnd marks
                // the list as complete.
                res != null && res.isNotEmpty() -> {
                    fragment.adapter.setNewData(res)
                    fragment.showComplete()
                    fragment.adapter.loadMoreEnd()
                }

                res != null && res.isEmpty() -> {
                    // Only learning exactly 0 gets the no-traffic text; for example learning = 1
                    // or a missing learning both show the default empty view.
                    if (fragment.learning == null || fragment.learning != 0) {
                        fragment.showEmpty()
                        fragment.setMainBg(Color.WHITE)
                    } else {
                        fragment.showEmpty(R.string.status_layout_no_traffic)
                        fragment.setMainBg(Color.WHITE)
                    }
                }

                else -> {
                    // A null result is treated as a failure; the retry shows the progress dialog,
                    // which the next emit dismisses whatever the outcome.
                    fragment.showError(object : StatusLayout.OnRetryListener {
                        override fun onRetry(layout: StatusLayout) {
                            fragment.showPD() // 重新加载中
                            fragment.viewModel.requestTrafficSignsById(
                                fragment.typeId,
                                fragment.learning
                            )
                        }
                    })
                }
            }
        }
    }

    override fun getStatusLayout(): StatusLayout = mViewBinding.trafficShorthandStatus

    /**
     * The safe call on trafficDetailRefresh has no effect on a non-null binding property; the
     * refresh listener is the request path for the initial autoRefresh too.
     */
    override fun initListeners() {
        //刷新
        mViewBinding.trafficDetailRefresh?.setOnRefreshListener {
            viewModel.requestTrafficSignsById(typeId, learning)
        }

        //RxBus接收消息
        val subscribe = RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe(
                { data ->
                    when (data) {
                        "COMPLETE_TRAFFIC_REMEMBER", "COMPLETE_TRAFFIC_COMPLETE" -> {//巩固已记住|标记为已学习
                            // Only these two strings trigger a reload; any other String on the bus
                            // is ignored, and the empty error handler swallows bus errors.
                            viewModel.requestTrafficSignsById(typeId, learning)
                        }
                    }
                },
                { }
            )
        // Ties the subscription to this fragment so RxNPBusUtils.unRegister(this) in onDestroy can
        // release it.
        subscribe.registerInBus(this)

        //Item点击
        adapter.setOnItemClickListener { _, _, position ->
            val readerParams = arrayOf<Pair<String, Any?>>(
                Pair("title", "${position + 1}/${adapter.data.size}"),
                Pair("index", position),
                Pair("data", JsonUtils.buildJsonStr(adapter.data))
            )
            // When the fragment is detached activity is null and the tap is ignored.
            val currentActivity = activity
            if (currentActivity != null) {
                val intent = Intent(currentActivity, TrafficReaderActivity::class.java)
                // 按值的类型放入 Intent 附加数据
                for ((name, value) in readerParams) {
                    // Branches are tried in order, so the title and data Strings hit the String
                    // case before CharSequence or Serializable, and the Int index hits the first
                    // case; a null value falls to else and is not put.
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
                        else -> Unit
                    }
                }
                startActivity(intent)
            }
        }
    }

    /**
     * No extra setup; view work is done in initView and initListeners.
     */
    override fun onInitialize(rootView: View) {
    }

    /**
     * attachToRoot is false because the fragment machinery adds the returned view to the container
     * itself.
     */
    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTrafficShorthandBinding =
        FragmentTrafficShorthandBinding.inflate(inflater, container, false)


    /**
     * Bus subscriptions are released before the base class tears down the fragment.
     */
    override fun onDestroy() {
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

}
