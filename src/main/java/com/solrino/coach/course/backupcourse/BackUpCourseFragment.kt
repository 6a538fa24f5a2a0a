/*
 * Shows a two-column grid of courses and opens a player screen when an entry is tapped. The
 * learning-type argument decides which list is loaded: the unlearned list or the home list. The
 * view model exposes two flows. CourseListCollector turns list emissions into grid rows or empty
 * and error pages, and CourseDetailCollector turns detail emissions into an activity launch.
 * Pull-to-refresh, both retry listeners, any String on the Rx bus and onResume with no rows all
 * lead to the same list request. A tap stores the selected category before asking for details,
 * because the detail collector reads it to fill the launched screen's extras.
 */
package com.solrino.coach.course.backupcourse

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
import app.dallatra.com.databinding.FragmentBackupCourseHomeBinding
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.course.adapter.CoreCourseHomeAdapter
import com.solrino.coach.course.corecourse.CoreCourseVideoActivity
import com.solrino.coach.course.corecourse.LandScapeWebViewActivity
import app.dallatra.com.widget.GridEdgeSpacingItemDecoration
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.course.bean.CoreCourseCategoryVideoBean
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseHomeVideoBean
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.base.BaseFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BackUpCourseFragment:BaseFragment<FragmentBackupCourseHomeBinding>(),PageHost {

    companion object {
        /**
         * Key under which newInstance stores the learning type and initView reads it back.
         */
        const val ARG_LEARNING = "arg_learning"

        fun newInstance(type: Int?):BackUpCourseFragment{
            return BackUpCourseFragment().apply {
                arguments = Bundle().apply {
                    type?.let { putInt(ARG_LEARNING, it) }
                }
            }
        }
    }

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentBackupCourseHomeBinding {
        return FragmentBackupCourseHomeBinding.inflate(inflater, container,false)
    }

    /**
     * Created lazily on first use and kept for the fragment's life, so loaded rows outlive a view
     * rebuild; the load-more listener is bound to the RecyclerView present at that first use.
     */
    private val  adapter by lazy {
        CoreCourseHomeAdapter().apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            // The listener body is empty, so the footer never requests a next page; the list
            // collector calls loadMoreEnd after each successful load.
            setOnLoadMoreListener({ }, mViewBinding.rvCorecourseHome) //暂不支持加载更多
        }
    }

    private val viewModel  by viewModels<CourseCenterViewModel>()

    /**
     * Written on each tap before the detail request, and read when the detail arrives to choose
     * the title, id and type extras.
     */
    private var selectedCategory: CoreCourseCategoryVideoBean? = null //上一次选择的分类
    /**
     * 0 selects the unlearned list; null or any other value selects the home list, in every reload
     * path.
     */
    private var learningType : Int? = null //学习还是未学习

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.coreCourseHomeStatus
    }

    override fun initData() {
        //学习 未学习
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below, so emissions are handled only while started; a new collector is built
            // on each restart.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.courseHomeModel.flow.collect(CourseListCollector(this@BackUpCourseFragment))
            }
        }
        //视频详情
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
                // Collected in its own coroutine, so a detail result is handled independently of
                // any pending list refresh.
                viewModel.courseDetailModel.flow.collect(CourseDetailCollector(this@BackUpCourseFragment))
            }
        }
    }

    override fun initListeners() {
        // The list collector ends the refresh animation when the next list emission arrives.
        mViewBinding.refreshLayout.setOnRefreshListener {
            if(learningType == 0){
                viewModel.getCoreCourseUnLearn(2)
            }else{
                viewModel.getCoreCourseHome(2)
            }
        }
        mViewBinding.refreshLayout?.apply {
            // 禁用底部加载
            this.setEnableLoadMore(false)//核心：不启用加载更多
            //刷新动画时长
            setReboundDuration(150)
            this.setHeaderTriggerRate(0.4f) //提前触发刷新
            this.setHeaderMaxDragRate(1.0f) //最大拖动比例
            this.setDisableContentWhenRefresh(true) // 刷新时禁止操作内容视图，防闪烁
            this.setEnableAutoLoadMore(false)//一般随之设置
        }


        // Only the last entry of the tapped row's detailList is used, e.g. a list of three
        // categories opens the third; a null list returns at once and an empty list does nothing,
        // so no progress dialog is opened.
        adapter.setOnItemChildClickListener { adapter, view, position -> //点击item
            val titleList = (adapter.data[position] as CoreCourseHomeVideoBean).detailList ?: return@setOnItemChildClickListener

            val title = titleList.lastOrNull()
            if(title != null){
                showPD()
                selectedCategory = title
                viewModel.getCoreCourseDetail(title.id)
            }
        }

        // Any String posted on the bus, whatever its content, reloads the list for the current
        // learningType; stream errors go to the empty handler and are dropped.
        val disposable = RxNPBusUtils.rxBus.ofType(String::class.java).subscribe(
            {
                if(learningType == 0){
                    viewModel.getCoreCourseUnLearn(2)
                }else{
                    viewModel.getCoreCourseHome(2)
                }
            },{}
        )

        //生命周期感知作用域	fragment管理
        disposable.registerInBus(this)
    }

    override fun onInitialize(view: View) {
    }

    override fun initView(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Bundle.getInt returns 0 when the key is absent, so the key is checked first: a null type
        // from newInstance stays null here and the refreshes load the home list.
        learningType = arguments?.takeIf { it.containsKey(ARG_LEARNING) }?.getInt(ARG_LEARNING)

        mViewBinding.rvCorecourseHome.layoutManager = GridLayoutManager(requireContext(), 2)
        // Adds the spacing only when none is attached, so running initView again on the same
        // RecyclerView does not stack gaps.
        if (mViewBinding.rvCorecourseHome.itemDecorationCount == 0) {
            // 10dp converted to pixels for the screen density, e.g. 30px at density 3.
            val spacing = DensityUtils.dip2px(requireContext(), 10.0)
            mViewBinding.rvCorecourseHome.addItemDecoration(
                GridEdgeSpacingItemDecoration(2, spacing,
                    Color.parseColor("#F8F8F8"))
            )
        }
        mViewBinding.rvCorecourseHome.setHasFixedSize(true)
        mViewBinding.rvCorecourseHome.adapter = adapter
    }

    override fun onDestroy() {
        // Releases bus registrations keyed on this fragment, the same key passed to registerInBus.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        // Empty data means nothing has loaded yet or the last load failed, so returning to the
        // screen retries; when rows are present they are kept and no request is made.
        if (adapter.data.isEmpty()) {
            mViewBinding.refreshLayout?.autoRefresh()
        }
    }

    /**
     *  学习 未学习
     */
    private class CourseListCollector(private val fragment: BackUpCourseFragment) : FlowCollector<CoreCourseVideoBean?>{
        /**
         * Refresh and status are reset first, so every emission, null included, ends the spinner.
         */
        override suspend fun emit(value: CoreCourseVideoBean?) {
            fragment.mViewBinding.refreshLayout?.finishRefresh()
            fragment.showComplete()
            // Connectivity is checked before the value, so an offline emission never changes the
            // rows: existing rows stay visible, and with none the error page offers a retry.
            if(!NetWorkUtils.isNetworkAvailable()){
                if (fragment.adapter.data.isEmpty()) {
                    fragment.showError(NetworkErrorRetryListener(fragment))
                }else{
                    fragment.showComplete()
                }
            }else if(value?.list != null){
                if(value.list?.isNotEmpty() == true){
                    fragment.adapter.setNewData(value.list)
                    fragment.adapter.loadMoreEnd()
                }else{
                   fragment.showEmpty(R.string.status_layout_no_core_course)
                }
            }else{
                fragment.showError(ListErrorRetryListener(fragment))
            }
        }

        /**
         * 网络错误重试
         */
        class NetworkErrorRetryListener(private val fragment: BackUpCourseFragment) : StatusLayout.OnRetryListener {
            /**
             * Both retry listeners show the progress dialog and repeat the request chosen by
             * learningType; they differ only in which error page they are attached to.
             */
            override fun onRetry(layout: StatusLayout?) {
                fragment.showPD()
                if (fragment.learningType == 0) fragment.viewModel.getCoreCourseUnLearn(2) else fragment.viewModel.getCoreCourseHome(2)
            }
        }

        class ListErrorRetryListener(private val fragment: BackUpCourseFragment) : StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout?) {
                fragment.showPD()
                if (fragment.learningType == 0) fragment.viewModel.getCoreCourseUnLearn(2) else fragment.viewModel.getCoreCourseHome(2)
            }
        }
    }

    /**
     * 视频详情
     */
    private class CourseDetailCollector(private val fragment: BackUpCourseFragment):FlowCollector<CoreCourseDetailBean?>{
        override suspend fun emit(value: CoreCourseDetailBean?) {
            // Dismissed before the null check, so a null detail still closes the dialog opened by
            // the tap.
            fragment.dismissPD()
            value ?: return
            // mediaType 1 opens the landscape web page with the URL, the first-level category name
            // and the whole detail bean; null or any other value opens the video screen.
            if(value.mediaType != null && value.mediaType == 1){
                fragment.activity?.let {
                    val intent = Intent().apply {
                        setClass(it, LandScapeWebViewActivity::class.java)
                    }.putPairExtras(
                        "url" to value.videoUrl.toString(),
                        "title" to fragment.selectedCategory?.categoryLevel1.toString(),
                        "data" to value,
                    )
                    fragment.startActivity(intent)
                }
            }else{
                // A null or empty second-level name falls back to the first-level name as the
                // title; the id and type extras are the same either way.
                val title = fragment.selectedCategory?.categoryLevel2
                if(TextUtils.isEmpty(title)){
                    // With no attached activity nothing is launched.
                    fragment.activity?.let {
                        val intent = Intent().apply {
                            setClass(it, CoreCourseVideoActivity::class.java)
                        }.putPairExtras(
                            "title" to fragment.selectedCategory?.categoryLevel1,
                            "id" to fragment.selectedCategory?.id,
                            "type" to fragment.selectedCategory?.type,
                        )
                        fragment.startActivity(intent)
                    }
                }else{
                    fragment.activity?.let {
                        val intent = Intent().apply {
                            setClass(it, CoreCourseVideoActivity::class.java)
                        }.putPairExtras(
                            "title" to title,
                            "id" to fragment.selectedCategory?.id,
                            "type" to fragment.selectedCategory?.type,
                        )
                        fragment.startActivity(intent)
                    }
                }
            }
        }
    }
}

/**
 * 按值的类型写入 Intent 附加数据，空值或不支持的类型不写入
 */
private fun Intent.putPairExtras(vararg pairs: Pair<String, Any?>): Intent {
    for ((name, value) in pairs) {
        // The first matching branch wins, so a String uses the String overload rather than
        // CharSequence, and a Parcelable is written as Parcelable before the Serializable check is
        // reached.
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
    // Returns the same Intent so the call chains after Intent().apply.
    return this
}
