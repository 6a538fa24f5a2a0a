package com.solrino.coach.course.corecourse

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.databinding.ActivityCourseBinding
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import com.solrino.coach.course.adapter.CourseAdapter
import com.solrino.coach.decoration.GridSpacingItemDecoration
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

class CourseActivity : BaseActivity<ActivityCourseBinding>(ActivityCourseBinding::inflate), PageHost {
    private val viewModel: CourseCenterViewModel by viewModels()

    private val adapter: CourseAdapter by lazy {
        // Only the core list (no suppId, type 0) is built in novice mode.
        CourseAdapter(firstCourseFree = (suppId == 0 && courseType == 0)).apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            // Load-more fires when the list is scrolled to within 3 items of its end.
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                // Paging starts only once the list holds 20 or more items; a shorter list is taken
                // as complete and the footer is ended at once.
                if (adapter.data.size >= 20) {
                    // Same precedence as loadCourses: a nonzero suppId wins over courseType, so
                    // next pages come from the same source as the first page.
                    if (suppId != 0) {
                        viewModel.getSuppCourseDetailListMore(suppId)
                    } else {
                        if (courseType == 0) {
                            viewModel.requestCoreCourseV2More()
                        } else {
                            viewModel.requestSubCourseV2More()
                        }
                    }
                } else {
                    adapter.loadMoreEnd()
                }
            }, mViewBinding.rvCourse)
        }
    }
    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.courseStatus
    }
    private val courseType by lazy {
        intent.getIntExtra("type", 0)
    }

    private val suppId by lazy {
        intent.getIntExtra("suppId", 0)
    }

    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""
    
    /**
     * 根据参数加载不同的课程类型
     */
    private fun loadCourses() {
        // A nonzero suppId takes precedence over courseType; keep this order in step with the
        // load-more listener.
        when {
            suppId != 0 -> {
                viewModel.getSuppCourseDetailList(suppId)
            }
            courseType == 0 -> viewModel.requestCoreCourseV2()
            else -> viewModel.requestSubCourseV2()
        }
    }
    
    override fun initData() {
        // Starts a refresh whose listener calls loadCourses, so the first page arrives through the
        // same path as pull-to-refresh.
        mViewBinding.courseRefresh.autoRefresh()
        // --- 分页加载 ---
        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted when the activity is started
            // again, so no UI is touched while stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseV2Model.flow.collect(CoreCourseCollector(this@CourseActivity))
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseV2MoreModel.flow.collect(MoreCourseCollector(this@CourseActivity))
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {

        // 刷新数据
        mViewBinding.courseRefresh.setOnRefreshListener {
            // 刷新数据
            loadCourses()
        }

        // 点击事件
        adapter.setOnItemChildClickListener { adapter, view, position ->

            // 第一步：获取当前点击的课程对象
            val currentCourse = adapter.data[position] as CoreCourseVideoV2

            // 第二步：判断是否需要解锁
            RewardAdUnlockManager.requireCourseUnlock(
                activity = this,
                fragmentManager = supportFragmentManager,
                courseVideo = currentCourse,
                force = (suppId == 0 && courseType == 0 && position == 0),
                source = if (suppId == 0) "course_core_video" else "course_backup_video",
                onUnlocked = {
                    // 先更新状态，再跳转
                    adapter.notifyItemChanged(position)
                    startVideoActivity(currentCourse)  // 直接传对象
                }
            )
        }

        val event = RxNPBusUtils.rxBus.ofType(CourseEvent::class.java).subscribe {
            onCourseEvent(it)
        }
        // The subscription is bound to this activity and released by unRegister in onDestroy.
        event.registerInBus(this@CourseActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBinding.rvCourse.apply {
            // The span of 2 must match the span count given to GridSpacingItemDecoration.
            layoutManager = GridLayoutManager(this@CourseActivity, 2)
            // Guards against stacking a second spacing decoration if initView runs again on the
            // same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridSpacingItemDecoration(
                        2,
                        DensityUtils.dip2px(this@CourseActivity, 4.0),
                        DensityUtils.dip2px(this@CourseActivity, 4.0),
                        DensityUtils.dip2px(this@CourseActivity, 10.0),
                        0,
                        false
                    )
                )
            }
            setHasFixedSize(true)
            // 初始化适配器
            adapter = this@CourseActivity.adapter
        }


    }

    /**
     * Collects the result of the first page of course data, handles the refresh completion,
     * and manages the display of the loading status.
     *
     * This inner class acts as a [FlowCollector] to process [CoreCourseResultV2] data emitted
     * from the ViewModel's flow. It is responsible for:
     * - Stopping the SmartRefreshLayout on the first page.
     * - Handling different data states:
     *   - Network Error: Shows a network error status if the initial list is empty.
     *   - Success with Data: Populates the adapter with the new course list.
     *   - Success with No Data: Shows an empty status if the list is empty.
     * - Managing the "load more" button's state:
     *   - Marks the end of the list if there are no more items to load.
     *
     * @property activity The [CourseActivity] instance to interact with UI elements in that Activity.
     */
    inner class CoreCourseCollector(private val activity: CourseActivity) : FlowCollector<CoreCourseResultV2?> {


        /**
         * 处理首页课程数据：结束刷新、切换页面状态并设置列表数据
         */
        override suspend fun emit(value: CoreCourseResultV2?) {
            val records = value?.records
            // The refresh spinner is stopped before any branch, so it ends on every outcome,
            // including a null result.
            activity.mViewBinding.courseRefresh.finishRefresh()

            if (NetWorkUtils.isNetworkAvailable()) {
                // setNewData below replaces the whole list, so the empty state appears whenever
                // the new page is empty.
                if (records.isNullOrEmpty()) {
                    activity.showEmpty()
                } else {
                    activity.showComplete()
                }
                // count follows the size of this page alone, 0 when the result or its records are
                // null.
                activity.adapter?.count = records?.size ?: 0
                activity.adapter.setNewData(records)
            } else {
                // Offline, the received records are dropped and the current list stays; the error
                // page with retry appears only when nothing is listed.
                if (activity.adapter.data.isEmpty()) {
                    activity.showError(RetryListener(activity))
                } else {
                    activity.showComplete()
                }
            }
            // A null total counts as 0, so any list size ends paging; e.g. 20 items with total 45
            // keeps loading, with total 20 it ends.
            if ((activity.adapter.data?.size
                    ?: 0) >= (value?.total
                    ?: 0)
            ) activity.adapter.loadMoreEnd()
        }

        inner class RetryListener(private val activity: CourseActivity) : StatusLayout.OnRetryListener {
            override fun onRetry(layout: StatusLayout?) {
                // Shows the progress state before reloading, so the error page does not stay up
                // during the retry.
                activity.showPD()
                activity.loadCourses()
            }
        }
    }



    /**
     * Collects data for loading more (pagination) course content and appends it to the existing list.
     *
     * This inner class implements [FlowCollector] to handle [CoreCourseResultV2] data emitted from a
     * `courseV2MoreModel` flow in the [CourseCenterViewModel]. It is responsible for:
     * - Completing the "load more" animation in the adapter.
     * - Appending new course items to the adapter's data set.
     * - Checking if all pages have been loaded and signaling the adapter to end the
     *   "load more" process if so.
     *
     * @property activity The [CourseActivity] instance, used to access the adapter.
     */
    inner class MoreCourseCollector(private val activity: CourseActivity) : FlowCollector<CoreCourseResultV2?> {
        override suspend fun emit(value: CoreCourseResultV2?) {
            // The footer is reset first so it leaves the loading state even when no records
            // arrive; loadMoreEnd below may then replace it.
            activity.adapter.loadMoreComplete()
            // A null result appends nothing but still runs the end check.
            val records = value?.records ?: emptyList()
            activity.adapter.addData(records.toMutableList())
            if ((activity.adapter.data?.size ?: 0) >= (value?.total
                    ?: 0)
            ) activity.adapter.loadMoreEnd()
        }

    }

    /**
     * Handles the course event received from the event bus.
     *
     * This function is triggered by RxNPBusUtils when a [CourseEvent] occurs. It updates the UI
     * for a specific course item based on the event type.
     * - If the event type is 2, it sets the course status to 1 and notifies the adapter to refresh the UI.
     * - If the event type is 1, it sets the course status to 2 and notifies the adapter to refresh the UI.
     *
     * @param courseEvent The event object containing the ID and type of the course to be updated. Can be null.
     */
    private fun onCourseEvent(courseEvent: CourseEvent?) {
        val courseId = courseEvent?.id
        // 查找对应的课程项
        val course = adapter.data?.firstOrNull { it.id == courseId }
        // Type 2 sets status 1 and type 1 sets status 2; other types change nothing. The whole
        // list is redrawn even when no item matches the id.
        when (courseEvent?.type) {
            2 -> {
                course?.status = 1
                adapter.notifyDataSetChanged()
            }

            1 -> {
                course?.status = 2
                adapter.notifyDataSetChanged()
            }

            else -> {}
        }
    }

    /**
     * Starts the [CourseVideoActivity] to play a specific course video.
     *
     * This function launches the video player with the necessary course details passed as extras.
     *
     * @param course The [CoreCourseVideoV2] object representing the course to be played.
     */
    private fun startVideoActivity(course: CoreCourseVideoV2) {
        val params = arrayOf<Pair<String, Any?>>(
            "id" to course.id,
            "coverImg" to course.imgUrl,
            "title" to course.courseName,
            "video" to course.videoUrl,
            "type" to course.type,
            "suppId" to suppId
        )
        val paramList = ArrayList<Pair<String, Any?>>()
        paramList.addAll(params)
        val intent = Intent(this, CourseVideoActivity::class.java)
        // 按参数值的类型放入 Intent，不支持的类型忽略
        for ((key, value) in paramList) {
            // Branch order matters: String is matched before CharSequence, and Parcelable and
            // ArrayList before Serializable. A null value matches no branch, so a null field is
            // left out of the Intent.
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
                is ArrayList<*> -> intent.putExtra(key, value)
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
                is Intent -> intent.putExtra(key, value)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no bus event reaches this activity while it is
        // torn down.
        RxNPBusUtils.unRegister(this@CourseActivity)
        super.onDestroy()
    }
}
