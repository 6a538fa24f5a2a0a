/*
 * Runs a paged quiz screen: it asks the view model for the question list, shows one question per
 * horizontal page, and keeps an "n/total" counter in the title bar's right text. Each question's
 * button moves from type 0 to 1 or 2. Type 2 sends every answer through coreCourseAnswer. Three
 * flow collectors react to the question list, the answer result and the certificate status. A pass
 * leads to createCertificate. A true status opens CoreCourseLicenseActivity and finishes, while a
 * false one shows a dialog that can retry. showPD calls are paired with dismissPD in the result
 * collectors.
 */
package com.solrino.coach.course.corecourse

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCoreCourseTestBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.course.adapter.CoreCourseTestAdapter
import com.solrino.coach.dialogs.CoreCourseTipDialogFragment
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.gyf.cactus.core.net.course.bean.CoreCourseQuestionBean
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible
import kotlinx.coroutines.launch

class CoreCourseTestActivity : BaseActivity<ActivityCoreCourseTestBinding>(ActivityCoreCourseTestBinding::inflate) {

    override fun isShowTitle(): Boolean {
        return true
    }

    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_14)
    }

    /**
     * One view model instance feeds all three collectors in initData and receives the answer and
     * certificate requests.
     */
    private val viewModel by viewModels<CourseCenterViewModel>()
    /**
     * Lazy, so setupRecyclerView, the page listener and the button callbacks all share this one
     * adapter.
     */
    private val testAdapter by lazy { CoreCourseTestAdapter() }
    private var currentPage = 0

    override fun initData() {
        // The list arrives asynchronously through courseQuestionModel rather than as a return
        // value.
        viewModel.coreQuestionList()
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collector when the activity drops below STARTED and
            // launches it again when the activity is started again.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseQuestionModel.flow.collect {
                    rightText.visible()
                    testAdapter.setNewData(it?.questionsList)
                    // The counter resets to the first page, so with 10 questions it reads "1/10".
                    rightText.text = "1/${testAdapter.data.size}"
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseQuestionResultModel.flow.collect {
                    // Hides the progress shown before submitting, even when the emitted result is
                    // null.
                    dismissPD()
                    if (it != null) {
                        // A null pass value is treated like false and takes the fail dialog.
                        if (it.pass == true) {
                            CoreCourseTipDialogFragment.showCommonDialog(supportFragmentManager,
                                R.mipmap.ic_core_course_pass,
                                resources.getString(R.string.course_16),
                                resources.getString(R.string.course_17),
                                Color.parseColor("#1CCAD3")
                            ) {
                                // The certificate outcome comes back through
                                // courseLicenseStatusModel, whose collector dismisses this
                                // progress.
                                showPD(resources.getString(R.string.course_18))
                                viewModel.createCertificate()
                            }
                        } else {
                            CoreCourseTipDialogFragment.showCommonDialog(supportFragmentManager,
                                R.mipmap.ic_core_course_not_pass,
                                resources.getString(R.string.course_19),
                                resources.getString(R.string.course_20),
                                Color.parseColor("#FE3F15")
                            ) {
                                finish()
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseLicenseStatusModel.flow.collect {
                    dismissPD()
                    if (it) {
                        startActivity(Intent(this@CoreCourseTestActivity, CoreCourseLicenseActivity::class.java))
                        finish()
                    } else {
                        // This callback calls createCertificate again, so each false status can
                        // lead to another request.
                        CoreCourseTipDialogFragment.showCommonDialog(supportFragmentManager,
                            R.mipmap.ic_core_course_not_pass,
                            resources.getString(R.string.course_21),
                            resources.getString(R.string.course_22),
                            Color.parseColor("#FE3F15")
                        ) {
                            showPD(resources.getString(R.string.course_18))
                            viewModel.createCertificate()
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mViewBinding.rvPager.apply {
            layoutManager = LinearLayoutManager(this@CoreCourseTestActivity, LinearLayoutManager.HORIZONTAL, false)
            // With no item animator, the notifyDataSetChanged calls below redraw the pages without
            // change animations.
            itemAnimator = null
            setSinglePageFling(true)
            setTriggerOffset(0.1f)
            setFlingFactor(0.1f)
            setHasFixedSize(true)
            adapter = testAdapter
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            // newPage is zero-based, so moving to index 2 of 10 questions shows "3/10".
            override fun OnPageChanged(oldPage: Int, newPage: Int) {
                currentPage = newPage
                rightText.text = "${newPage + 1}/${testAdapter.data.size}"
            }

            override fun OnLast() {
                this@CoreCourseTestActivity.toast(resources.getString(R.string.course_13))
            }
        })

        // The first callback gets a Boolean and the page position, and a true value moves straight
        // to the next page.
        testAdapter.bindListener({ optionId, position ->
            //选中答案
            if (optionId) {
                mViewBinding.rvPager.scrollToPosition(position + 1)
            }
        }, { position ->
            val data = testAdapter.data[position] as CoreCourseQuestionBean
            val btnType = data.btnType
            val correctOptionList = data.correctOptionList
            when (btnType) {//按钮类型 0 提交  1下一题  2完成
                0 -> {
                    // An empty option list shows a toast and leaves the button at type 0, so the
                    // user stays on this step.
                    if (correctOptionList.isEmpty()) {
                        this@CoreCourseTestActivity.toast(resources.getString(R.string.course_15))
                    } else {
                        // The last page becomes type 2 and any earlier page becomes type 1. With 5
                        // questions, position 4 gets 2 and position 2 gets 1.
                        if (position == testAdapter.itemCount - 1) {
                            data.btnType = 2
                            // Rebinding the whole list makes the adapter redraw the button with
                            // its new type.
                            testAdapter.notifyDataSetChanged()
                        } else {
                            data.btnType = 1
                            testAdapter.notifyDataSetChanged()
                        }
                    }
                }
                1 -> {
                    mViewBinding.rvPager.scrollToPosition(position + 1)
                }
                2 -> {
                    // One body is built per question in adapter order, whatever each question's
                    // button type is.
                    val answerList = arrayListOf<CoreAnswerBody>()
                    testAdapter.data.forEach {
                        answerList.add(CoreAnswerBody().apply {
                            // A null correctOptionId gives a null optionId.
                            optionId = it.correctOptionId?.toList()
                            quId = it.id
                            quSelectType = it.quSelectType
                            sort = it.sort
                        })
                    }
                    // The answer collector dismisses this progress once the result is emitted.
                    showPD()
                    viewModel.coreCourseAnswer(answerList)
                }
            }
        })
    }
}
