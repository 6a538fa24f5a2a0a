/*
 * Shows course videos handed over whole in the launching Intent's "list" extra and opens the
 * detail page for the one the user taps. initData fills the adapter once from that extra, then
 * collects the view model's course-detail flow while the activity is started. A tap goes through
 * onItemClick, which shows a progress dialog, stores selectedVideo and asks the view model for
 * that video's detail. Each result closes the dialog and starts the web-view or video activity,
 * with title, id and type taken from selectedVideo. A "COMPLETE_CORE_COURSE" string on the bus
 * closes this page.
 */
package com.solrino.coach.course.corecourse

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.dallatra.com.databinding.ActivityCoreCourseTestDetailBinding

import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.LoadMoreFooter
import cn.evvitra.ad.inland.util.registerInBus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.course.adapter.CoreCourseHomeDetailAdapter
import app.dallatra.com.widget.GridEdgeSpacingItemDecoration
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.gyf.cactus.core.net.course.bean.CoreCourseCategoryVideoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils

import kotlinx.coroutines.launch

import java.io.Serializable

class CoreCourseTestDetailActivity :
    BaseActivity<ActivityCoreCourseTestDetailBinding>(ActivityCoreCourseTestDetailBinding::inflate) {

    private val courseViewModel: CourseCenterViewModel by viewModels()

    /**
     * Video from the latest tap, read when a detail result arrives to build the next page's
     * extras; it is null until the first tap.
     */
    private var selectedVideo: CoreCourseCategoryVideoBean? = null

    /**
     * Lazy, so the adapter is built on first use, when mViewBinding already exists for the
     * load-more listener to attach to rvCorecourseDetail.
     */
    private val mAdapter by lazy {
        CoreCourseHomeDetailAdapter().apply {
            setLoadMoreView(LoadMoreFooter())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
            }, mViewBinding.rvCorecourseDetail)
        }
    }

    override fun getTitleTitle(): String {
        // A missing "title" extra gives an empty title.
        return intent.getStringExtra("title") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        try {
            // 延迟初始化list属性
            val list by lazy {
                // If the extra is absent, the !! throws and the catch below swallows it, so the
                // list stays empty but the flow collection still starts.
                intent.getSerializableExtra("list")!! as List<CoreCourseCategoryVideoBean>
            }

            mViewBinding.apply {
                // 根据数据量选择不同的布局管理器
                if (list.size > 1) {
                  rvCorecourseDetail.layoutManager = GridLayoutManager(this@CoreCourseTestDetailActivity, 2)
                    // The check keeps a second run of initData from stacking another decoration
                    // and doubling the spacing.
                    if (rvCorecourseDetail.itemDecorationCount == 0) {
                        rvCorecourseDetail.addItemDecoration(
                            GridEdgeSpacingItemDecoration(
                                2,
                                DensityUtils.dip2px(this@CoreCourseTestDetailActivity, 10.0),
                                Color.parseColor("#F8F8F8")
                            )
                        )
                    }
                } else {
                    rvCorecourseDetail.layoutManager = LinearLayoutManager(this@CoreCourseTestDetailActivity)
                }
                rvCorecourseDetail.setHasFixedSize(true)
                rvCorecourseDetail.adapter = mAdapter
            }
            mAdapter.setNewData(list)
            // 标记没有更多数据
            mAdapter.loadMoreEnd()
        } catch (e: Exception) {
        }

        // 使用lifecycleScope和repeatOnLifecycle确保在Activity生命周期内安全收集
        lifecycleScope.launch {
            // Collection stops when the activity stops and starts again each time it returns to
            // STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.courseDetailModel.flow.collect { result ->
                    dismissPD()
                    result?.apply {
                        val type = mediaType
                        // A mediaType of 1 opens the landscape web view with videoUrl and the
                        // whole result; any other value opens CoreCourseVideoActivity.
                        if (type == 1) {
                            startWithExtras<LandScapeWebViewActivity>("url" to videoUrl.toString(), "title" to selectedVideo?.categoryLevel1, "data" to result)
                        } else {
                            val secondTitle = selectedVideo?.categoryLevel2
                            // categoryLevel2 is the preferred title; when it is null or empty,
                            // categoryLevel1 is used instead.
                            if (TextUtils.isEmpty(secondTitle)) {
                                startWithExtras<CoreCourseVideoActivity>("title" to selectedVideo?.categoryLevel1,"id" to selectedVideo?.id,"type" to selectedVideo?.type)
                            } else {
                                startWithExtras<CoreCourseVideoActivity>("title" to secondTitle,"id" to selectedVideo?.id,"type" to selectedVideo?.type)
                            }
                        }
                    }
                }
            }
        }
    }

    // 携带参数启动页面，空值参数不放入Intent
    private inline fun <reified T : Activity> startWithExtras(vararg params: Pair<String, Any?>) {
        val intent = Intent(this, T::class.java)
        for ((key, value) in params) {
            // Branch order decides the putExtra overload: String is tested before CharSequence,
            // and Parcelable before Serializable. A null value matches no type and falls to else,
            // so for example "id" to null adds no extra.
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
        // Starts T with only the extras that matched a branch.
        startActivity(intent)
    }

    override fun initListeners() {
        // 刷新逻辑
        mViewBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        // RefreshLayout初始化配置
        mViewBinding.refreshLayout?.apply {
            // 禁止加载更多操作
            setEnableLoadMore(false)

            // 设置回弹动画时间和滑动比率等基础配置
            setReboundDuration(150)
            // The pull triggers a refresh at 0.4 of the header height and can be dragged at most
            // 1.0 of it.
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1.0f)
            setDisableContentWhenRefresh(true)

            this.setEnableAutoLoadMore(false)
        }

        // 条目子控件点击
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        // 消息总线监听，用于接收完成核心课程信号
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe({
                // Any other string on the bus is ignored.
                if (it == "COMPLETE_CORE_COURSE") {
                    finish()
                }
            }, {})
            .registerInBus(this)
    }

    // 刷新逻辑独立方法
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Ends the pull animation without reloading, because the list only ever comes from the
        // Intent.
        mViewBinding.refreshLayout?.finishRefresh()
    }

    // 点击事件逻辑独立方法
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds because setNewData in initData only ever loads
        // CoreCourseCategoryVideoBean items.
        val bean = adapter.data[position] as CoreCourseCategoryVideoBean
        showPD()
        // Set before the request so the collector in initData reads this video when its result
        // arrives.
        selectedVideo = bean
        courseViewModel.getCoreCourseDetail(bean.id)
    }

    override fun onDestroy() {
        // Unregisters this activity from RxNPBusUtils, the counterpart of registerInBus(this) in
        // initListeners, before the base teardown.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
