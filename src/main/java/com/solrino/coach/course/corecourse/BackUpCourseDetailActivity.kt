/*
 * Shows a two-column grid of course videos for one category, picked by the "type" intent extra: 0
 * uses the core-course requests and any other value uses the sub-course requests. A
 * pull-to-refresh calls a view-model request. Its page arrives on courseV2Model's flow and
 * replaces the adapter's list. Load-more calls the matching "More" request, whose page arrives on
 * courseV2MoreModel's flow and is appended. Both collectors stop paging once the adapter holds at
 * least the reported total. Taps on a course go through the reward-ad unlock before the video
 * screen opens, and CourseEvent bus messages change a course's status in place.
 */
package com.solrino.coach.course.corecourse

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import app.dallatra.com.databinding.ActivityCourseBinding

import cn.evvitra.ad.inland.util.CourseLoadMoreView
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.registerInBus

import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.course.adapter.CourseAdapter
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils

import java.io.Serializable

import kotlinx.coroutines.launch

class BackUpCourseDetailActivity : BaseActivity<ActivityCourseBinding>(ActivityCourseBinding::inflate),
    PageHost {

    private val viewModel: CourseCenterViewModel by viewModels()

    /**
     * Read once, on first use, from the intent extra, with 0 when the extra is missing. Every
     * request and unlock decision branches on this value.
     */
    private val type by lazy {
        intent.getIntExtra("type", 0)
    }

    private val adapter by lazy {
        // The first course is free only for type 0. This matches onItemChildClick, which marks
        // position 0 as free for the unlock call only when type is 0.
        CourseAdapter(firstCourseFree = type == 0).apply {
            // 加载更多
            setLoadMoreView(CourseLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Paging is requested only when the list already holds 20 or more items. A shorter
                // list, such as 12 items, ends load-more at once without calling the view model.
                if (data.size >= 20) {
                    if (type == 0) {
                        viewModel.requestCoreCourseV2More()
                    } else {
                        viewModel.requestSubCourseV2More()
                    }
                } else {
                    loadMoreEnd()
                }
            }, mViewBinding.rvCourse)
        }
    }

    override fun getStatusLayout(): StatusLayout = mViewBinding.courseStatus

    override fun getTitleTitle(): String {
        return intent.getStringExtra("title").orEmpty()
    }

    override fun initData() {
        // Starts the first load through the refresh listener, which calls loadCourses, so no
        // separate initial request is made.
        mViewBinding.courseRefresh.autoRefresh()
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled on stop
            // and restarted on start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseV2Model.flow.collect { data ->
                    val list = data?.records
                    // The refresh spinner is stopped for every emission, whether the device is
                    // online or offline.
                    mViewBinding.courseRefresh.finishRefresh()
                    if (NetWorkUtils.isNetworkAvailable()) {
                        // setNewData below replaces the whole list, so the empty state appears
                        // whenever the new page is empty.
                        if (list.isNullOrEmpty()) {
                            showEmpty()
                        } else {
                            showComplete()
                        }
                        adapter.count = list?.size ?: 0
                        adapter.setNewData(list)
                    } else {
                        // When offline, data from this emission is not applied. The error view
                        // with a retry button appears only if nothing has been shown yet.
                        // Otherwise the existing list stays on screen.
                        if (adapter.data.isEmpty()) {
                            showError(object : StatusLayout.OnRetryListener {
                                override fun onRetry(layout: StatusLayout) {
                                    // Retry shows the progress state and reruns the same
                                    // type-dependent first-page request.
                                    showPD()
                                    loadCourses()
                                }
                            })
                        } else {
                            showComplete()
                        }
                    }
                    // For example, a total of 35 with 20 items shown keeps paging. A null response
                    // counts as total 0, so it ends paging for any list.
                    if (adapter.data.size >= (data?.total ?: 0)) {
                        adapter.loadMoreEnd()
                    }
                }
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseV2MoreModel.flow.collect { data ->
                    adapter.loadMoreComplete()
                    // A null page appends an empty list, which leaves the data unchanged.
                    val list = data?.records ?: emptyList()
                    adapter.addData(list.toMutableList())
                    if (adapter.data.size >= (data?.total ?: 0)) {
                        adapter.loadMoreEnd()
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // 下拉刷新
        mViewBinding.courseRefresh.setOnRefreshListener { onRefresh(it) }
        // 课程点击
        adapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
            onItemChildClick(baseQuickAdapter, view, position)
        }
        val disposable = RxNPBusUtils
            .rxBus
            .ofType(
                CourseEvent::class.java
            ).subscribe { event: CourseEvent? ->
                updateCourseStatus(event)
            }
        // The subscription is tied to this activity, and RxNPBusUtils.unRegister(this) in
        // onDestroy releases it.
        disposable.registerInBus(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvCourse.apply {
            layoutManager = GridLayoutManager(
                this@BackUpCourseDetailActivity,
                2
            )// 设置GridLayoutManager，显示两列
            // This guard stops a second spacing decoration from stacking up if initView runs again
            // on the same RecyclerView.
            if (this.itemDecorationCount == 0) {
                this.addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        DensityUtils.dip2px(this@BackUpCourseDetailActivity, 10.0),
                        false
                    )
                )
            }
            setHasFixedSize(true)
            // The qualified name is needed because, inside apply, a plain adapter would refer to
            // the RecyclerView's own property.
            adapter = this@BackUpCourseDetailActivity.adapter
        }
    }

    override fun onDestroy() {
        // Bus subscriptions are released before the base class tears the activity down, so no
        // event reaches a destroyed screen.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    private fun onRefresh(it: RefreshLayout) {
        loadCourses()
    }

    private fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a CoreCourseVideoV2.
        val course: CoreCourseVideoV2 = baseQuickAdapter.data[position] as CoreCourseVideoV2
        // The free flag is true only for the first item of type 0. The trailing block runs once
        // the course is allowed to play.
        RewardAdUnlockManager.requireCourseUnlock(
            this,
            this.supportFragmentManager,
            course,
            type == 0 && position == 0,
            "course_backup_detail_video"
        ) {
            // That row is redrawn before navigating, so its changed state is already shown when
            // the user returns.
            baseQuickAdapter.notifyItemChanged(position)
            openCourseVideo(course)
        }
    }

    /**
     * 更新课程学习状态
     */
    private fun updateCourseStatus(event: CourseEvent?) {
        // Matches on id. If no course matches, course is null, the status writes are skipped and
        // only the redraw happens.
        val course = adapter.data.firstOrNull { it?.id == event?.id }
        // Event type 2 sets status 1 and type 1 sets status 2. Any other or null type changes
        // nothing and does not redraw.
        when (event?.type) {
            2 -> {
                course?.status = 1
                adapter.notifyDataSetChanged()
            }

            1 -> {
                course?.status = 2
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun openCourseVideo(course: CoreCourseVideoV2) {
        // Values may be null. A null matches no branch below, falls to else, and adds no extra for
        // that key.
        val params = listOf<Pair<String, Any?>>(
            "id" to course.id,
            "coverImg" to course.imgUrl,
            "title" to course.courseName,
            "video" to course.videoUrl,
            "type" to course.type,
        )
        val intent = Intent(this, CourseVideoActivity::class.java)
        for ((name, value) in params) {
            // Branches are checked in order, so a value goes to the first type it matches. For
            // example, a String is handled as String before CharSequence or Serializable are
            // checked.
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

    /**
     * 加载课程数据
     */
    private fun loadCourses() {
        // Same type mapping as the load-more listener: 0 uses the core-course request and any
        // other value uses the sub-course request.
        if (type == 0) {
            viewModel.requestCoreCourseV2()
        } else {
            viewModel.requestSubCourseV2()
        }
    }
}
