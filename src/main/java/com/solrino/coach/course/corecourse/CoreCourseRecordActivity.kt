/*
 * Lists the scores of past core-course exams, with pull-to-refresh but no loading more. Loading is
 * started through the view model, and the activity collects its result while started. It chooses
 * between an error state with retry, an empty state and the list. Tapping a record opens its
 * detail screen with that record.
 */
package com.solrino.coach.course.corecourse

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCoreCourseRecordBinding
import cn.evvitra.ad.inland.util.PageHost
import com.gyf.cactus.core.net.course.bean.CoreCourseRecord
import com.solrino.coach.course.adapter.CoreCourseRecordAdapter
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * 成绩分析：核心课程考试的历次成绩，点开一次看答题详情。
 */
class CoreCourseRecordActivity :
    BaseActivity<ActivityCoreCourseRecordBinding>(ActivityCoreCourseRecordBinding::inflate), PageHost {

    private val viewModel: CourseCenterViewModel by viewModels()
    /**
     * Created on first use, in initView.
     */
    private val adapter by lazy { CoreCourseRecordAdapter() }

    override fun getTitleTitle(): String = "成绩分析"

    override fun getStatusLayout(): StatusLayout = mViewBinding.corecourseRecordStatus

    override fun initView(savedInstanceState: Bundle?) {
        // Only pull-to-refresh is enabled, because the list comes whole in one request.
        mViewBinding.corecourseRecordRefresh.setEnableLoadMore(false)
        mViewBinding.rvCorecourseRecord.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvCorecourseRecord.adapter = adapter
    }

    override fun initData() {
        showLoading()
        viewModel.coreCourseScoreList()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the activity reaches STARTED and stops below it.
                viewModel.courseQuestionListModel.flow.collect { value ->
                    mViewBinding.corecourseRecordRefresh.finishRefresh()
                    // A null result shows the error state, a result with no details shows the
                    // empty state, and anything else shows the list.
                    val list = value?.details.orEmpty()
                    when {
                        // Retry shows the loading state again and repeats the same request.
                        value == null -> showError(StatusLayout.OnRetryListener {
                            showLoading()
                            viewModel.coreCourseScoreList()
                        })
                        list.isEmpty() -> showEmpty(R.string.status_layout_no_score)
                        else -> {
                            adapter.setNewData(list)
                            showComplete()
                        }
                    }
                }
            }
        }
    }

    override fun initListeners() {
        mViewBinding.corecourseRecordRefresh.setOnRefreshListener { viewModel.coreCourseScoreList() }
        // Only taps on the child with id root_redord open the detail; the record is passed whole
        // under the key record.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.root_redord) {
                val record = adapter.data[position] as CoreCourseRecord
                startActivity(Intent(this, CoreCourseRecordDetailActivity::class.java).putExtra("record", record))
            }
        }
    }
}
