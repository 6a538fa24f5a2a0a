/*
 * Shows a horizontally paged list of traffic-sign items, decoded from a JSON intent extra and
 * opened at the passed index. Page changes update currentIndex, which every click handler uses to
 * pick the current item, and refreshPageState then syncs the collect icon, the page counter and
 * the learning buttons. Pressing "known" sets knowTag and saves a learning record. When the view
 * model reports that save succeeded, the page advances, or on the last item a completion bus event
 * is sent and the screen finishes. Collect toggling flips the item's isCollect locally before
 * calling the cancel or save request.
 */
package com.solrino.coach.course.traffic

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignDetailBean
import app.dallatra.com.databinding.ActivityTrafficReaderBinding
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.JsonSerializer
import com.solrino.coach.course.traffic.adapter.TrafficReaderAdapter
import com.solrino.coach.viewmodel.TrafficViewModel
import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * 交通标志阅读器页面
 * 展示标志图文，支持左右滑动、点击显示内容、标记记住/不记住、收藏功能
 */
class TrafficReaderActivity :
    BaseActivity<ActivityTrafficReaderBinding>(ActivityTrafficReaderBinding::inflate) {

    /** 从上一页传入的题目 JSON */
    private val mDatas by lazy {
        intent.getStringExtra("data").orEmpty()
    }

    /** 当前展示的页索引 */
    private var currentIndex = 0

    /** 是否已点击"记住"，等待保存结果后自动翻页 */
    private var knowTag = false

    private val mAdapter: TrafficReaderAdapter by lazy { TrafficReaderAdapter() }
    private val mTrafficViewModel: TrafficViewModel by lazy { TrafficViewModel() }

    override fun getTitleTitle(): String = intent.getStringExtra("title").orEmpty()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvPager.run {
            layoutManager = LinearLayoutManager(this@TrafficReaderActivity, RecyclerView.HORIZONTAL, false)
            setSinglePageFling(true)
            setTriggerOffset(0.1f)
            setFlingFactor(0.1f)
            setHasFixedSize(true)
            adapter = this@TrafficReaderActivity.mAdapter
        }
        commonIcon.visible()
        rightText.text = "收藏"
        rightText.visible()
    }

    override fun initData() {
        // Used directly as a list index by later handlers, so the caller must pass a value inside
        // the decoded list.
        currentIndex = intent.getIntExtra("index", 0)
        val list = JsonSerializer.fromJsonList(mDatas, TrafficSignDetailBean::class.java)
        mAdapter.setNewData(list)
        mViewBinding.rvPager.scrollToPosition(currentIndex)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle collects only while the screen is at least STARTED and
                // restarts collection each time it starts again.
                mTrafficViewModel.saveLearningModel.flow.collect { success ->
                    if (success == true && knowTag) {
                        knowTag = false
                        // With 10 items and currentIndex 9, 9 >= 9 sends the completion event and
                        // calls finish. The scroll below still runs and is clamped to min(9, 10) =
                        // 9. With currentIndex 3, it scrolls to page 4.
                        if (currentIndex >= mAdapter.data.size - 1) {
                            RxNPBusUtils.send("COMPLETE_TRAFFIC_COMPLETE")
                            finish()
                        }
                        mViewBinding.rvPager.scrollToPosition(
                            minOf(mAdapter.data.size - 1, currentIndex + 1)
                        )
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun OnPageChanged(oldPosition: Int, newPosition: Int) {
                currentIndex = newPosition
                refreshPageState()
            }

            override fun OnLast() {
                this@TrafficReaderActivity.toast("已经刷到最后一题啦")
            }
        })

        mViewBinding.btnKnown.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Set before the save request so the flow collector can tell this save result came
                // from "known".
                knowTag = true
                val item = mAdapter.data[currentIndex]
                RxNPBusUtils.send("COMPLETE_TRAFFIC_REMEMBER")
                mTrafficViewModel.saveLearningRecord(item.id.toString())
            }

        mViewBinding.btnUnknown.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // A successful save from "unknown" must not turn the page. Instead, the current
                // item's content is revealed.
                knowTag = false
                val item = mAdapter.data[currentIndex]
                mTrafficViewModel.saveLearningRecord(item.id.toString())
                // Only the item at currentIndex gets isShowContent set, but the whole list is
                // redrawn.
                mAdapter.data.forEachIndexed { index, bean ->
                    if (index == currentIndex) bean.isShowContent = true
                }
                mAdapter.notifyDataSetChanged()
            }

        // Tapping the shadow overlay reveals the current item's content without saving a learning
        // record.
        mViewBinding.flShadow.setOnClickListener {
            mAdapter.data.forEachIndexed { index, bean ->
                if (index == currentIndex) bean.isShowContent = true
            }
            mAdapter.notifyDataSetChanged()
        }

        layoutEnd.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val item = mAdapter.data[currentIndex]
            // A value of 1 means collected. The local flag and icon change at once, before the
            // request result is known.
            if (item.isCollect == 1) {
                item.isCollect = 0
                commonIcon?.setImageResource(R.mipmap.ic_traffic_uncollected)
                mTrafficViewModel.cancelCollect(item.id.toString())
            } else {
                item.isCollect = 1
                commonIcon?.setImageResource(R.mipmap.ic_traffic_collected)
                mTrafficViewModel.saveCollectRecord(item.id.toString())
            }
        }

        mAdapter.setOnItemChildClickListener { _, _, _ -> }
    }

    private fun refreshPageState() {
        // Called on page change to bring the toolbar and buttons in line with the newly shown
        // item.
        val item = mAdapter.data[currentIndex]
        if (item.isCollect == 1) {
            commonIcon?.setImageResource(R.mipmap.ic_traffic_collected)
        } else {
            commonIcon?.setImageResource(R.mipmap.ic_traffic_uncollected)
        }

        // With currentIndex 2 and 10 items, the title reads "3/10".
        titleText.text = "${currentIndex + 1}/${mAdapter.data.size}"

        // Items with isLearning equal to 1 hide the known/unknown buttons and the shadow overlay,
        // so their content shows without any learning action.
        if (item.isLearning == 1) {
            mViewBinding.btnUnknown.gone()
            mViewBinding.btnKnown.gone()
            mViewBinding.flShadow.gone()
        } else {
            mViewBinding.btnUnknown.visible()
            mViewBinding.btnKnown.visible()
            mViewBinding.flShadow.visible()
        }
    }
}
