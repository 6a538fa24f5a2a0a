/*
 * Runs a horizontally paged quiz of traffic-rule questions that the view model loads for the id
 * passed in the intent. Each data emission refills the adapter and seeds the right and wrong
 * tallies from the questions' everIsRight flags. Answers reported by the adapter update those
 * tallies, move to the next page after a right answer, and save a record. Page callbacks keep
 * currentPosition current so the answer sheet can open at that question and scroll the pager back.
 * Closing the screen sends a refresh event on the bus.
 */
package com.solrino.coach.course.trafficrulers

import com.jakewharton.rxbinding4.view.clicks
import android.os.Bundle
import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTrafficRulersTestBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.course.trafficrulers.adapter.TrafficRulersTestAdapter
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.math.min

class TrafficRulersTestActivity :
    BaseActivity<ActivityTrafficRulersTestBinding>(ActivityTrafficRulersTestBinding::inflate) {
    /**
     * Updated only by OnPageChanged. It starts at 0, so before any swipe the next-page step and
     * the sheet treat the first page as current.
     */
    private var currentPosition = 0
    private val testAdapter by lazy { TrafficRulersTestAdapter(supportFragmentManager) }
    /**
     * Falls back to 0 when the intent has no "id" extra.
     */
    private val questionId by lazy { intent.getIntExtra("id", 0) }


    private val viewModel: CourseCenterViewModel by viewModels()

    override fun getTitleTitle(): String = resources.getString(R.string.course_9)

    override fun isShowTitle(): Boolean = true

    override fun initData() {
        viewModel.getTrafficRulersQuestion(questionId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        mViewBinding.rvPager.apply {
            layoutManager = LinearLayoutManager(this@TrafficRulersTestActivity, RecyclerView.HORIZONTAL, false)
            setSinglePageFling(true)
            setTriggerOffset(0.1f)
            setFlingFactor(0.1f)
            setHasFixedSize(true)

            adapter = testAdapter
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so views are touched only
            // while the screen is visible.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficRulersQuestionModel.flow.collect {
                    testAdapter.setNewData(it)
                    // Every emission sets the counter back to page 1, whatever currentPosition
                    // holds.
                    mViewBinding.tvNum.text = "1/" + testAdapter.data.size
                    // Only a flag of 1 counts as right and only 0 as wrong. Any other value adds
                    // to neither tally.
                    val correctCount = testAdapter.data.count { it.everIsRight == 1 }
                    val incorrectCount = testAdapter.data.count { it.everIsRight == 0 }
                    testAdapter.correctCount = correctCount
                    testAdapter.inCorrectCount = incorrectCount
                    mViewBinding.tvIncorrect.text = incorrectCount.toString()
                    mViewBinding.tvCorrect.text = correctCount.toString()
                }
            }
        }

        testAdapter.bindListener { incorrectCount, correctCount, isRight, bean ->
            mViewBinding.tvIncorrect.text = incorrectCount.toString()
            mViewBinding.tvCorrect.text = correctCount.toString()
            if (isRight) {
                // Clamped to the last index. With 10 questions at position 9, min(10, 9) = 9, so a
                // right answer on the last page stays there.
                val target = min(currentPosition + 1, testAdapter.data.size - 1)
                mViewBinding.rvPager.smoothScrollToPosition(target)
            }
            // Saved for both outcomes: 1 means right, 0 means wrong.
            viewModel.saveQuestionRecord(bean?.trafficRegulationId, bean?.id, if (isRight) 1 else 0)
        }

        mViewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun OnLast() {
                this@TrafficRulersTestActivity.toast(this@TrafficRulersTestActivity.resources.getString(R.string.course_13))
            }

            override fun OnPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                mViewBinding.tvNum.text = "${newPosition + 1}/${testAdapter.data.size}"
            }
        })

        mViewBinding.clAnswer.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showTrafficSheet(it)
            }
    }

    private fun showTrafficSheet(it: Any?) {
        // The tallies are passed as the text currently displayed. The callback jumps to the chosen
        // index without animation.
        val fragment = TrafficRulerSheetFragment.newInstance(
            testAdapter.data,
            mViewBinding.tvCorrect.text.toString(),
            mViewBinding.tvIncorrect.text.toString(),
            currentPosition,
        ) {
            mViewBinding.rvPager.scrollToPosition(it)
        }
        fragment.show(supportFragmentManager, "TrafficSheetFragment")
    }

    override fun onDestroy() {
        // Sent before super.onDestroy so listeners can reload.
        RxNPBusUtils.send("REFRESH_TRAFFIC_RULER")
        super.onDestroy()
    }

}
