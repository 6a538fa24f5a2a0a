/*
 * Shows backup courses in a pull-to-refresh list fed by the view model's backupCourseModel flow.
 * initData starts an automatic refresh and collects the flow while the screen is started. Each
 * emission ends the refresh spinner, then either loads the adapter or shows an error layout whose
 * retry refetches. Course events from the Rx bus change a record's status in the adapter data; the
 * subscription is made in initListeners and dropped in onDestroy.
 */
package com.solrino.coach.course.backupcourse

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityBackupCourseStudyBinding
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.course.adapter.BackupCourseAdapter
import com.solrino.coach.course.corecourse.CourseActivity
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.CourseEvent
import com.gyf.cactus.core.net.driving.bean.course.BackupCourse
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

/**
 *
 * 辅助课程列表
 */
class BackUpCourseStudyActivity :
    BaseActivity<ActivityBackupCourseStudyBinding>(ActivityBackupCourseStudyBinding::inflate), PageHost {
    val centerViewModel: CourseCenterViewModel by viewModels()
    /**
     * Built lazily on first use. The load-more listener is empty and every emission calls
     * loadMoreEnd, so the list always shows as a single page.
     */
    val backupAdapter by lazy {
        BackupCourseAdapter(supportFragmentManager).apply {
            setLoadMoreView(CustomLoadMoreView())
            setEnableLoadMore(true)
            // Load-more fires once the user scrolls within three items of the end.
            setPreLoadNumber(3)
            setOnLoadMoreListener(
                { }, mViewBinding.rvBackupCourse
            )
        }
    }



    override fun getTitleTitle() = "辅助课程"

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvBackupCourse.apply {
            layoutManager = LinearLayoutManager(this@BackUpCourseStudyActivity)
            adapter = backupAdapter
        }
        mViewBinding?.rootRefresh?.apply {
            // Paging belongs to the adapter, so the refresh layout only handles pull-down; the
            // list is locked while a refresh runs.
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4F)
            setHeaderMaxDragRate(1.0F)
            setDisableContentWhenRefresh(true)
        }
    }

    override fun initData() {
        mViewBinding?.rootRefresh?.autoRefresh()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels collection when the screen stops and starts it again
                // on STARTED, so a replayed value is applied again after returning.
                centerViewModel.backupCourseModel.flow.collect {
                    // 关闭刷新页面
                    mViewBinding.rootRefresh.finishRefresh()
                    // Connectivity is checked when data arrives, so an emission received while
                    // offline is dropped and the error layout is shown instead.
                    if (NetWorkUtils.isNetworkAvailable()) {
                        showComplete()
                        backupAdapter.setNewData(it)
                    } else {
                        showError(object : StatusLayout.OnRetryListener {
                            override fun onRetry(layout: StatusLayout) {
                                // Shows progress, then fetches again; the result comes back
                                // through the same flow collector.
                                showPD()
                                fetchSuppCourses()
                            }
                        })
                    }
                    backupAdapter.loadMoreEnd()

                }
            }
        }
    }

    override fun getStatusLayout() = mViewBinding.statusBackupCourse

    override fun initListeners() {
        // 下拉刷新
        mViewBinding.rootRefresh?.setOnRefreshListener { refresh ->
            onRootRefresh(refresh)
        }
        // adapter点击事件
        backupAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onCourseMoreClicked(adapter, view, position)
        }
        // The subscription is stored in the bus under this activity, and onDestroy releases it by
        // the same key before calling super.
        RxNPBusUtils.rxBus.ofType(CourseEvent::class.java)
            .subscribe(this@BackUpCourseStudyActivity::onCourseEvent)
            .registerInBus(this@BackUpCourseStudyActivity)
    }

    override fun onDestroy() {
        RxNPBusUtils.unRegister(this@BackUpCourseStudyActivity)
        super.onDestroy()
    }

    private fun onRootRefresh(refreshLayout: RefreshLayout) {
        fetchSuppCourses()
    }

    /**
     * 课程更多点击
     */
    private fun onCourseMoreClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only taps on the "more" area react; the cast expects every adapter item to be a
        // BackupCourse, and extras are added only when non-null.
        if (view.id == R.id.cl_course_more) {
            (adapter.data[position] as BackupCourse).let { data ->
                Intent(this@BackUpCourseStudyActivity, CourseActivity::class.java).also {
                    // 课程标题
                    data.suppName?.let { title -> it.putExtra("title", title) }
                    // 课程ID
                    data.suppId?.let { suppId -> it.putExtra("suppId", suppId) }
                }.apply { startActivity(this) }
            }
        }
    }

    /**
     * 课程状态变更
     */
    fun onCourseEvent(courseEvent: CourseEvent?) {
        val itemId = courseEvent?.id
        val suppId = courseEvent?.suppId
        // Finds the course by suppId, then its record by id. Type 2 sets status 1 and type 1 sets
        // status 2; other types change nothing. The whole list redraws even when no record
        // matches.
        backupAdapter.data?.firstOrNull { it.suppId == suppId }
            ?.record
            ?.firstOrNull { it.id == itemId }
            .let { item ->
                val eventType = courseEvent?.type
                if (eventType == 2) {
                    item?.status = 1
                    backupAdapter.notifyDataSetChanged()
                } else if (eventType == 1) {
                    item?.status = 2
                    backupAdapter.notifyDataSetChanged()
                }
            }
    }

    fun fetchSuppCourses() {
        // The result is not returned here; it arrives through the flow collected in initData.
        centerViewModel.getSuppCourseList()
    }

}
