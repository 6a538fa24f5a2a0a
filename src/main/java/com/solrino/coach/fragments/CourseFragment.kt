/*
 * Shows the course page as a list of exactly two items: a fixed entries row (type 0) and a
 * core-course video block (type 1) whose videos come from CourseCenterViewModel. initView puts
 * both items in place with no videos. initData requests the home data and collects courseV2Model
 * while the view is at least STARTED; each emission ends the pull-to-refresh and rebuilds both
 * items. Pull-to-refresh and two bus strings send the same request again. Taps on adapter child
 * views and on the test button open the matching activity, and the bus subscription is released in
 * onDestroy.
 */
package com.solrino.coach.fragments

import android.app.Activity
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
import app.dallatra.com.R
import app.dallatra.com.databinding.FragmentCourseBinding
import cn.evvitra.ad.inland.util.registerInBus
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoV2
import com.gyf.cactus.core.net.driving.bean.course.CourseBean
import com.solrino.coach.adapters.CourseAdapter
import com.solrino.coach.course.backupcourse.BackUpCourseStudyActivity
import com.solrino.coach.course.corecourse.CoreCourseActivity
import com.solrino.coach.course.corecourse.CoreCourseStudyActivity
import com.solrino.coach.course.corecourse.CoreCourseTestActivity
import com.solrino.coach.course.traffic.TrafficActivity
import com.solrino.coach.course.trafficrulers.TrafficRulersActivity
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.velviren.core.base.BaseFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

/**
 * 课程 Fragment：上方是核心课程、补充课程、交通标志与交规的入口，下方是核心课程视频。
 */
class CourseFragment : BaseFragment<FragmentCourseBinding>() {

    /**
     * Scoped to the fragment rather than its view, so the data outlives view recreation but not
     * the fragment.
     */
    val courseViewModel by viewModels<CourseCenterViewModel>()
    /**
     * Built on first use with the child fragment manager; initView, initListeners and showCourses
     * all work on this one instance.
     */
    val courseAdapter: CourseAdapter by lazy { CourseAdapter(childFragmentManager) }

    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCourseBinding {
        // attachToParent is false because the fragment adds the returned root view itself.
        return FragmentCourseBinding.inflate(inflater, container, false)
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.clCourseTop)
            .init()
        mViewBinding.rvCourse.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvCourse.adapter = courseAdapter
        // The entries row shows before the videos arrive.
        showCourses(null)
    }

    override fun initData() {
        // Only starts the request; the result arrives through courseV2Model.flow, collected below.
        courseViewModel.requestCoreCourseV2Home()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and started again from the flow each time the
            // view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                courseViewModel.courseV2Model.flow.collect {
                    // Runs on every emission, so a pull-to-refresh ends even when the result is
                    // null; a null result rebuilds the list with a null video list.
                    mViewBinding.smartRefreshLayout.finishRefresh()
                    showCourses(it?.records)
                }
            }
        }
    }

    private fun showCourses(videos: List<CoreCourseVideoV2>?) {
        // Replaces the whole list every time instead of patching the video item, so both rows are
        // bound again.
        courseAdapter.setNewData(
            mutableListOf(
                CourseBean().apply { type = 0 },
                CourseBean().apply {
                    type = 1
                    homeCoreData = videos
                })
        )
    }

    override fun initListeners() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener { courseViewModel.requestCoreCourseV2Home() }
        mViewBinding.llCourseTest.setOnClickListener { start(CoreCourseTestActivity::class.java) }
        // Only these five ids react; any other child id falls through the when and does nothing.
        courseAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                R.id.cl_core_course -> start(CoreCourseActivity::class.java)
                R.id.ll_backup_course -> start(BackUpCourseStudyActivity::class.java)
                R.id.ll_traffic_sign -> start(TrafficActivity::class.java)
                R.id.ll_traffic_ruler -> start(TrafficRulersActivity::class.java)
                R.id.cl_course_more -> start(CoreCourseStudyActivity::class.java)
            }
        }
        // A finished course changes what the video list shows.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe {
                // Every String on the shared bus reaches this check, and all other strings are
                // ignored.
                if (it == "COMPLETE_CORE_COURSE" || it == "BUY_VIP_SUCCESS") {
                    courseViewModel.requestCoreCourseV2Home()
                }
            }.registerInBus(this)
    }

    private fun start(target: Class<out Activity>) {
        startActivity(Intent(requireContext(), target))
    }

    override fun onDestroy() {
        // Releases the subscriptions registered under this fragment in initListeners.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
