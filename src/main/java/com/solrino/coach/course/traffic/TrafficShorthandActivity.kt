/*
 * Lists traffic sign categories with their remembering progress by asking TrafficViewModel for the
 * signs and collecting its trafficSignModel flow into TrafficShortHandAdapter. A
 * "COMPLETE_TRAFFIC_REMEMBER" bus message runs the same request again, so the list refreshes. The
 * collection runs only while the activity is at least STARTED, and the bus subscription lasts
 * until onDestroy unregisters it.
 */
package com.solrino.coach.course.traffic

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.databinding.ActivityTrafficShorthandBinding
import cn.evvitra.ad.inland.util.registerInBus
import com.solrino.coach.course.traffic.adapter.TrafficShortHandAdapter
import com.solrino.coach.viewmodel.TrafficViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

/**
 * 标志速记：交通标志按分类列出，每类显示已记住的进度，点开一类逐个速记。
 */
class TrafficShorthandActivity :
    BaseActivity<ActivityTrafficShorthandBinding>(ActivityTrafficShorthandBinding::inflate) {

    private val viewModel: TrafficViewModel by viewModels()
    private val adapter by lazy { TrafficShortHandAdapter() }

    /**
     * The title comes from the launching intent's "title" extra; with no extra the title is empty.
     */
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvTrafficShorthand.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvTrafficShorthand.adapter = adapter
    }

    override fun initData() {
        // showPD is paired with the dismissPD in the collector, so the first emission ends it; a
        // refresh from the bus calls no showPD of its own.
        showPD()
        viewModel.requestTrafficSigns()
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again on return,
            // so the adapter is not fed while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trafficSignModel.flow.collect {
                    dismissPD()
                    adapter.setNewData(it)
                }
            }
        }
    }

    override fun initListeners() {
        // Remembering signs changes the progress of their category.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            if (it == "COMPLETE_TRAFFIC_REMEMBER") {
                viewModel.requestTrafficSigns()
            }
        }.registerInBus(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy ends the subscription made in initListeners, so a
        // later message cannot start a request for a destroyed activity.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
