/*
 * Shows course categories in a two-column grid and opens a course screen when one is tapped. Two
 * view-model flows are collected while the fragment is STARTED: the home flow fills the adapter or
 * shows an empty or error state, and the detail flow starts an activity. A tap stores
 * selectedHomeVideo and selectedDetailVideo and then requests the detail, so the detail handler
 * relies on those fields being set before its result arrives. Reloads come from pull-to-refresh,
 * retry, the bus event "COMPLETE_CORE_COURSE" and onResume with an empty list, and each picks
 * getCoreCourseUnLearn when learningType is 0 and getCoreCourseHome otherwise.
 */
package com.solrino.coach.course.corecourse

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.FragmentCoreCourseHomeBinding
import cn.evvitra.ad.inland.util.CourseLoadMoreView
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.course.adapter.CoreCourseHomeAdapter
import app.dallatra.com.widget.GridEdgeSpacingItemDecoration
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.course.bean.CoreCourseCategoryVideoBean
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseHomeVideoBean
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import io.reactivex.rxjava3.functions.Consumer
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CoreCourseHomeFragment : BaseFragment<FragmentCoreCourseHomeBinding>(), PageHost {
    /**
     * Stays null when no argument was given, and null or any value other than 0 selects the
     * getCoreCourseHome branch.
     */
    private var learningType: Int? = null

    /**
     * Lazy, so it is built on first use, which is also when mViewBinding.rvCorecourseHome is read
     * for the load-more hookup; the load-more callback is empty and each result ends paging with
     * loadMoreEnd.
     */
    private val adapter by lazy {
        CoreCourseHomeAdapter().apply {
            setLoadMoreView(CourseLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener(
                { },
                mViewBinding.rvCorecourseHome
            )
        }
    }
    private val viewModel: CourseCenterViewModel by viewModels()

    /**
     * Written by the item click handler and read by CourseDetailCollector to choose the screen and
     * its extras.
     */
    private var selectedHomeVideo: CoreCourseHomeVideoBean? = null
    private var selectedDetailVideo: CoreCourseCategoryVideoBean? = null

    companion object {
        const val ARG_LEARNING = "arg_learning"

        /**
         * A null learning leaves the key out of the Bundle, which initView reads back as a null
         * learningType.
         */
        fun newInstance(learning: Int?) = CoreCourseHomeFragment().apply {
            arguments = Bundle().apply {
                learning?.let { putInt(ARG_LEARNING, it) }
            }
        }
    }

    override fun getViewBind(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCoreCourseHomeBinding = FragmentCoreCourseHomeBinding.inflate(inflater, container, false)

    override fun getStatusLayout(): StatusLayout = mViewBinding.coreCourseHomeStatus

    override fun initData() {
        val state = Lifecycle.State.STARTED
        // Each flow gets its own coroutine because collect suspends; repeatOnLifecycle cancels
        // collection below STARTED and starts a fresh collect when STARTED is reached again.
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                viewModel.courseHomeModel.flow.collect(CourseHomeCollector(this@CoreCourseHomeFragment))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(state) {
                viewModel.courseDetailModel.flow.collect(CourseDetailCollector(this@CoreCourseHomeFragment))
            }
        }
    }

    private class CourseHomeCollector(val fragment: CoreCourseHomeFragment) : FlowCollector<CoreCourseVideoBean?> {
        /**
         * Used when the device is offline and nothing is shown yet.
         */
        private class RetryHomeFirstListener(val fragment: CoreCourseHomeFragment) : StatusLayout.OnRetryListener {
            override fun onRetry(view: StatusLayout?) {
                fragment.showPD()
                // Retry reloads from 0 the list for the current learningType.
                if (fragment.learningType == 0) {
                    fragment.viewModel.getCoreCourseUnLearn(0)
                } else {
                    fragment.viewModel.getCoreCourseHome(0)
                }
            }
        }
        /**
         * Same reload as RetryHomeFirstListener, used when the result is null or has a null list.
         */
        private class RetryHomeSecondListener(val fragment: CoreCourseHomeFragment) : StatusLayout.OnRetryListener {
            override fun onRetry(view: StatusLayout?) {
                fragment.showPD()
                if (fragment.learningType == 0) {
                    fragment.viewModel.getCoreCourseUnLearn(0)
                } else {
                    fragment.viewModel.getCoreCourseHome(0)
                }
            }
        }

        /**
         * Refresh and status are reset first so every emission clears the spinner. The offline
         * check comes before the value, so while offline an already filled list is kept, for
         * example 6 shown items stay, and an empty one shows the error.
         */
        override suspend fun emit(value: CoreCourseVideoBean?) {
            fragment.mViewBinding.refreshLayout?.finishRefresh()
            fragment.showComplete()
            when {
                !NetWorkUtils.isNetworkAvailable() -> {
                    if (fragment.adapter.data.isEmpty()) {
                        fragment.showError(RetryHomeFirstListener(fragment))
                    } else {
                        fragment.showComplete()
                    }
                }

                // A non-null but empty list shows the empty state, while a null value or null list
                // falls to the error branch.
                value?.list != null -> {
                    val list = value.list
                    if (!list.isNullOrEmpty()) {
                        fragment.adapter.setNewData(list)
                        fragment.adapter.loadMoreEnd()
                    } else {
                        fragment.showEmpty(R.string.status_layout_no_core_course)
                    }
                }

                else -> {
                    fragment.showError(RetryHomeSecondListener(fragment))
                }
            }
        }
    }

    private class CourseDetailCollector(val fragment: CoreCourseHomeFragment) : FlowCollector<CoreCourseDetailBean?> {
        /**
         * The progress dialog is dismissed even for a null value, which then ends the handling
         * with no navigation.
         */
        override suspend fun emit(value: CoreCourseDetailBean?) {
            fragment.dismissPD()
            value ?: return
            val homeVideo = fragment.selectedHomeVideo
            // More than one detail opens the test screen with the whole list, for example 3
            // entries; 0, 1 or a null list goes to the single-course branch that uses the fetched
            // detail.
            val isMulti = (homeVideo?.detailList?.size ?: 0) > 1
            if (isMulti) {
                fragment.activity?.let {
                    fragment.startActivity(
                        Intent(it, CoreCourseTestDetailActivity::class.java)
                            .putPairExtras(
                                "title" to homeVideo?.categoryLevel1,
                                "list" to homeVideo?.detailList
                            )
                    )
                }
            } else {
                val type = value.mediaType
                // mediaType 1 opens the landscape web view; any other value, including null, opens
                // the video screen.
                if (type != 1) {
                    val title2nd = fragment.selectedDetailVideo?.categoryLevel2
                    // categoryLevel2 is the title when it is non-empty, otherwise categoryLevel1
                    // is used.
                    if (TextUtils.isEmpty(title2nd)) {
                        fragment.activity?.let {
                            fragment.startActivity(
                                Intent(it, CoreCourseVideoActivity::class.java)
                                    .putPairExtras(
                                        "title" to fragment.selectedDetailVideo?.categoryLevel1,
                                        "id" to fragment.selectedDetailVideo?.id,
                                        "type" to fragment.selectedDetailVideo?.type
                                    )
                            )
                        }
                    } else {
                        fragment.activity?.let {
                            fragment.startActivity(
                                Intent(it, CoreCourseVideoActivity::class.java)
                                    .putPairExtras(
                                        "title" to title2nd,
                                        "id" to fragment.selectedDetailVideo?.id,
                                        "type" to fragment.selectedDetailVideo?.type
                                    )
                            )
                        }
                    }
                } else {
                    fragment.activity?.let {
                        // toString() on a null url or categoryLevel1 gives the text "null", so
                        // both extras are always Strings.
                        fragment.startActivity(
                            Intent(it, LandScapeWebViewActivity::class.java)
                                .putPairExtras(
                                    "url" to value.videoUrl.toString(),
                                    "title" to fragment.selectedDetailVideo?.categoryLevel1.toString(),
                                    "data" to value
                                )
                        )
                    }
                }
            }
        }
    }

    override fun initListeners() {
        // The cast requires every adapter item to be a CoreCourseHomeVideoBean. A null or empty
        // detailList does nothing: no dialog, no request, and the stored detail selection is left
        // as it was.
        adapter.setOnItemChildClickListener { quickAdapter, _, position ->
            val homeVideo = quickAdapter.data[position] as CoreCourseHomeVideoBean
            selectedHomeVideo = homeVideo
            // 取该分类的最后一节课程详情
            val latest = homeVideo.detailList?.lastOrNull()
            latest?.let {
                showPD()
                selectedDetailVideo = it
                viewModel.getCoreCourseDetail(it.id)
            }
        }
        // Only String events equal to "COMPLETE_CORE_COURSE" reload the first page for the current
        // learningType; other strings are ignored.
        val disposable = RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe(Consumer {
                if (it == "COMPLETE_CORE_COURSE") {
                    if (learningType == 0) {
                        viewModel.getCoreCourseUnLearn(0)
                    } else {
                        viewModel.getCoreCourseHome(0)
                    }
                }
            }, ErrorIgnoreConsumer)
        // Registered under this fragment; onDestroy passes the same fragment to
        // RxNPBusUtils.unRegister.
        disposable.registerInBus(this)
    }

    /**
     * Given as onError, so a bus error goes here instead of RxJava's global error handler, though
     * the subscription still ends after it.
     */
    private object ErrorIgnoreConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            //ignore error
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Bundle.getInt returns 0 for a missing key, so the key is checked first; newInstance(null)
        // leaves learningType null.
        learningType = arguments?.takeIf { it.containsKey(ARG_LEARNING) }?.getInt(ARG_LEARNING)
        mViewBinding.rvCorecourseHome.let { rv ->
            rv.layoutManager = GridLayoutManager(requireContext(), 2)
            // The count check keeps a single spacing decoration when this runs on a RecyclerView
            // that already has one; the span of 2 matches the GridLayoutManager.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(
                    GridEdgeSpacingItemDecoration(
                        2,
                        DensityUtils.dip2px(requireContext(), 10.0),
                        Color.parseColor("#F8F8F8")
                    )
                )
            }
            rv.setHasFixedSize(true)
            rv.adapter = adapter
        }
    }

    /**
     * The bus is released in onDestroy, not onDestroyView, so the subscription outlives a
     * destroyed view until the fragment itself is destroyed.
     */
    override fun onDestroy() {
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    override fun onInitialize(view: View) {
        // Pull-to-refresh always reloads from page 0.
        mViewBinding.refreshLayout.setOnRefreshListener {
            onRefreshTriggered(it)
        }
        // Load-more is turned off on the refresh layout, and content is disabled while a refresh
        // runs.
        mViewBinding.refreshLayout?.apply {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1.0f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }
    private fun onRefreshTriggered(refreshLayout: RefreshLayout) {
        if (learningType == 0) {
            viewModel.getCoreCourseUnLearn(0)
        } else {
            viewModel.getCoreCourseHome(0)
        }
    }

    override fun onResume() {
        super.onResume()
        // The first load runs through autoRefresh, which shows the header and fires the refresh
        // listener; once data is present, returning to the fragment does not reload.
        if (adapter.data.isEmpty())
            mViewBinding.refreshLayout?.autoRefresh()
    }
}

// 按值类型写入 Intent 参数，null 和不支持的类型会被跳过
private fun Intent.putPairExtras(vararg params: Pair<String, Any?>): Intent {
    for ((name, value) in params) {
        // Branch order decides the overload: String is tested before CharSequence and Parcelable
        // before Serializable, so a value that is both goes as Parcelable. Array, ArrayList and
        // Intent are cast to choose the Serializable or Parcelable overload.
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
        }
    }
    // Returns the same Intent so calls can be chained.
    return this
}
