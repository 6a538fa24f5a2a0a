/*
 * Pages horizontally through a list of traffic sign items passed in as JSON, one item per page,
 * and shows whether the current item is collected. initData parses the "data" extra into the
 * adapter and sets the icon for index 0. After that, each page change updates currentIndex, the
 * icon and a position counter in the title bar. currentIndex is the shared state that
 * updateCollectIcon reads.
 */
package com.solrino.coach.course.traffic

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.bean.TrafficSignDetailBean
import app.dallatra.com.databinding.ActivityTrafficCollectBinding
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.course.traffic.adapter.TrafficCollectionDetailAdapter
import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible

class TrafficCollectionActivity : BaseActivity<ActivityTrafficCollectBinding>(ActivityTrafficCollectBinding::inflate) {

    private val dataJson by lazy { intent.getStringExtra("data") }
    private val adapter by lazy { TrafficCollectionDetailAdapter() }
    private var currentIndex: Int = 0

    override fun getTitleTitle(): String {
        return intent.getStringExtra("title").orEmpty()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvPager.run {
            layoutManager = LinearLayoutManager(this@TrafficCollectionActivity, LinearLayoutManager.HORIZONTAL, false)
            setSinglePageFling(true)
            setTriggerOffset(0.1f)
            setFlingFactor(0.1f)
            setHasFixedSize(true)
            adapter = this@TrafficCollectionActivity.adapter
        }
        // Made visible so the image set by updateCollectIcon appears in the header.
        commonIcon?.visible()
    }

    override fun initListeners() {
        mViewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun OnLast() {
                toast("已经刷到最后一题啦")
            }
            override fun OnPageChanged(oldPosition: Int, newPosition: Int) {
                currentIndex = newPosition
                updateCollectIcon()
                // Counts from 1 for display: moving to position 2 of a 10-item list shows 3/10.
                titleText?.text = "${newPosition + 1}/${adapter.data.size}"
            }
        })
    }

    override fun initData() {
        // Covers both a missing extra (null) and an empty string; the screen closes without
        // loading anything.
        if (TextUtils.isEmpty(dataJson)) {
            finish()
            return
        }
        adapter.setNewData(JsonSerializer.fromJsonList(dataJson, TrafficSignDetailBean::class.java))
        updateCollectIcon()
    }

    /**
     * Reads the item at currentIndex, so it must run only after setNewData has filled the adapter.
     * An isCollect of 1 means collected, and every other value, including 0, shows the uncollected
     * icon.
     */
    private fun updateCollectIcon() {
        when(adapter.data[currentIndex].isCollect) {
            1 -> commonIcon?.setImageResource(R.mipmap.ic_traffic_collected)
            else -> commonIcon?.setImageResource(R.mipmap.ic_traffic_uncollected)
        }
    }
}
