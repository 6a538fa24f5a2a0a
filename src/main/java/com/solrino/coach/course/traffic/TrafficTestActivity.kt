/*
 * Runs a paged quiz that shows one question per horizontal page, loading the questions through
 * TrafficViewModel and showing them through TrafficTestAdapter. currentPosition is the state the
 * parts share: the page-change listener writes it, and both the answer callback and the
 * answer-sheet button read it. Each time the adapter reports an answer, the correct and incorrect
 * labels are updated, the pager may move on, and a record is saved through the view model.
 */
package com.solrino.coach.course.traffic

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.bean.TrafficQuestionBean
import app.dallatra.com.databinding.ActivityTrafficTestBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.course.traffic.adapter.TrafficTestAdapter
import com.solrino.coach.viewmodel.TrafficViewModel
import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager
import com.velviren.core.base.BaseActivity
import java.util.concurrent.TimeUnit
import kotlin.math.min
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 刷题
 */
class TrafficTestActivity :
    BaseActivity<ActivityTrafficTestBinding>(ActivityTrafficTestBinding::inflate) {
    override fun getTitleTitle(): String {
        // The title comes from the "title" intent extra and falls back to an empty string when the
        // extra is missing.
        val title = intent.getStringExtra("title")
        return title ?: ""
    }

    /** 当前页 */
    var currentPosition = 0

    val testAdapter by lazy { TrafficTestAdapter(supportFragmentManager) }

    val trafficViewModel by viewModels<TrafficViewModel>()

    override fun initData() {
        this.trafficViewModel.requestQuestion()
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collection restarts each time the activity reaches STARTED. Each emission
                // replaces every page and resets the counters, so 20 questions show "1/20", "0"
                // and "0".
                trafficViewModel.trafficQuestionModel.flow.collect(object :
                    FlowCollector<List<TrafficQuestionBean>?> {
                    override suspend fun emit(value: List<TrafficQuestionBean>?) {
                        this@TrafficTestActivity.testAdapter.setNewData(value)
                        this@TrafficTestActivity.mViewBinding.tvNum.text =
                            "1/" + this@TrafficTestActivity.testAdapter.data.size
                        this@TrafficTestActivity.mViewBinding.tvIncorrect.text = "0"
                        this@TrafficTestActivity.mViewBinding.tvCorrect.text = "0"
                    }
                })
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // The callback receives the incorrect and correct counts, a flag that advances the pager,
        // and a possibly null bean. The target page is capped at the last index: at index 19 of
        // 20, min(20, 19) stays at 19.
        this.testAdapter.bindListener { incorrect, correct, state, bean ->
            mViewBinding.tvIncorrect.text = incorrect.toString()
            mViewBinding.tvCorrect.text = correct.toString()
            if (state) {
                this.mViewBinding.rvPager.scrollToPosition(
                    min(currentPosition + 1, testAdapter.data.size - 1)
                )
            }
            // The question type comes from the adapter item at currentPosition. The ids come from
            // bean and become null when bean is null.
            val question = this.testAdapter.data[currentPosition] as TrafficQuestionBean
            this.trafficViewModel.saveQuestionRecord(
                questionType = question.questionType,
                id = bean?.id?.toString(),
                questionId = (bean?.questionId)?.toString(),
            )
        }
        mViewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun OnPageChanged(oldPosition: Int, newPosition: Int) {
                currentPosition = newPosition
                // Positions are zero-based and the label is one-based, so index 4 of 20 shows
                // "5/20".
                mViewBinding.tvNum.text = "${newPosition + 1}/${testAdapter.data.size}"
            }

            override fun OnLast() {
                toast("已经刷到最后一题啦")
            }
        })

        // throttleFirst drops further taps within one second, which keeps a burst of taps from
        // opening several sheets.
        this.mViewBinding.clAnswer.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                TrafficSheetFragment.newInstance(this.testAdapter.data,
                    mViewBinding.tvCorrect.text.toString(),
                    mViewBinding.tvIncorrect.text.toString(), currentPosition, {
                        mViewBinding.rvPager.scrollToPosition(it)
                    }).show(supportFragmentManager, "TrafficSheetFragment")
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupPager()
    }

    fun setupPager() {
        mViewBinding.rvPager.run {
            layoutManager = LinearLayoutManager(this@TrafficTestActivity, RecyclerView.HORIZONTAL, false)
            setSinglePageFling(true)
            setTriggerOffset(0.1f)
            setFlingFactor(0.1f)
            setHasFixedSize(true)
            adapter =this@TrafficTestActivity. testAdapter
        }
    }
}
