/*
 * Runs a paged quiz over questions passed as a JSON list in the "data" extra, showing one question
 * per horizontal page. initData fills the adapter from that extra and resets the counters, then
 * replaces the list again whenever the view model's flow emits. When an answer is given, the
 * adapter's listener reports running incorrect and correct counts. The activity then updates the
 * labels, may advance a page, and saves a record through the view model. currentPosition is shared
 * state: page changes write it, and saving records and opening the answer sheet read it.
 */
package com.solrino.coach.course.traffic

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.bean.TrafficQuestionBean
import app.dallatra.com.bean.TrafficQuestionOptionBean
import app.dallatra.com.databinding.ActivityTrafficTestBinding
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.JsonSerializer
import com.solrino.coach.course.traffic.adapter.TrafficTestAdapter
import com.solrino.coach.viewmodel.TrafficViewModel
import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class TrafficErrorTestActivity : BaseActivity<ActivityTrafficTestBinding>(ActivityTrafficTestBinding::inflate) {
    private val testAdapter by lazy { TrafficTestAdapter(supportFragmentManager) }
    private val viewModel: TrafficViewModel by viewModels()
    /**
     * Zero-based index of the shown page, changed only in OnPageChanged; 0 matches the "1/" label
     * set in initData.
     */
    private var currentPosition = 0

    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""
    private val dataExtra by lazy { intent.getStringExtra("data") }
    override fun initData() {
        // Without a non-empty payload there is nothing to parse or show, so the screen closes at
        // once.
        if (TextUtils.isEmpty(dataExtra)) {
            finish()
            return
        }

        val list = JsonSerializer.fromJsonList(dataExtra, TrafficQuestionBean::class.java)
        testAdapter.setNewData(list)
        mViewBinding.tvNum.text = "1/" + testAdapter.data.size
        mViewBinding.tvIncorrect.text = "0"
        mViewBinding.tvCorrect.text = "0"
        // Collection runs only while the activity is at least STARTED and restarts on each return
        // to it. Every emission replaces the whole list and resets the position label and both
        // counters.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficQuestionModel.flow.collect {
                    testAdapter.setNewData(it)
                    mViewBinding.tvNum.text = "1/" + testAdapter.data.size
                    mViewBinding.tvIncorrect.text = "0"
                    mViewBinding.tvCorrect.text = "0"
                }
            }
        }

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        testAdapter.bindListener { incorrectNum, correctNum, autoNext, bean: TrafficQuestionOptionBean? ->
            mViewBinding.tvIncorrect.text = incorrectNum.toString()
            mViewBinding.tvCorrect.text = correctNum.toString()
            if (autoNext) {
                // Clamps the step to the last index: with 10 questions and currentPosition 9,
                // min(10, 9) keeps the pager on page 9.
                val min = Math.min(currentPosition + 1, testAdapter.data.size - 1)
                mViewBinding.rvPager.scrollToPosition(min)
            }
            // The record uses the question at currentPosition, which moves only when the pager
            // reports a page change.
            val question = testAdapter.data.get(currentPosition)
            viewModel.saveQuestionRecord(
                question.questionType,
                bean?.id?.toString(),
                bean?.questionId?.toString()
            )

        }
        mViewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun OnLast() {
                this@TrafficErrorTestActivity.toast("已经刷到最后一题啦")
            }

            override fun OnPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                // newPosition is zero-based, so newPosition = 2 of 10 shows "3/10".
                mViewBinding.tvNum.text = (newPosition + 1).toString() + "/" + testAdapter.data.size
                // The title repeats the same "current/total" count as tvNum.
                titleText.setText((newPosition + 1).toString() + "/" + testAdapter.data.size)
            }

        })
        // throttleFirst passes the first click and drops any others within one second, so quick
        // repeated taps open a single sheet.
        mViewBinding.clAnswer.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showAnswerSheet(it)
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }


    /**
     * The sheet gets the full question list, the current counter texts and currentPosition. Its
     * callback scrolls the pager to the index chosen in the sheet.
     */
    private fun showAnswerSheet(it: Any?) {
        val supportFragmentManager = supportFragmentManager
        val data = testAdapter.data
        val newInstance = TrafficSheetFragment.newInstance(
            data,
            mViewBinding.tvCorrect.text.toString(),
            mViewBinding.tvIncorrect.text.toString(),
            currentPosition
        ) {
            mViewBinding.rvPager.scrollToPosition(it)
        }
        newInstance.show(supportFragmentManager, "TrafficSheetFragment")
    }


    /**
     * Horizontal layout with single-page fling, so one fling moves at most one question; the
     * adapter is attached last, after the pager is configured.
     */
    private fun initRecyclerView() = mViewBinding.rvPager.run {
        layoutManager = LinearLayoutManager(this@TrafficErrorTestActivity, LinearLayoutManager.HORIZONTAL, false)

        this.setSinglePageFling(true)
        setTriggerOffset(0.1f)
        setFlingFactor(0.1f)
        this.setHasFixedSize(true)
        adapter = testAdapter
    }
}
