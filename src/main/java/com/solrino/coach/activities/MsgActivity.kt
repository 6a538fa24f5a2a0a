package com.solrino.coach.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dallatra.com.databinding.ActivityMsgBinding
import app.dallatra.com.databinding.ItemMsgTabBinding
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.google.android.material.tabs.TabLayoutMediator
import com.solrino.coach.fragments.MsgFragment
import com.solrino.coach.viewmodel.MessageViewModel
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch

/**
 * 消息中心: one MsgFragment per message type (0 all, 1 journey review, 2 weather warning,
 * 3 system, 4 announcements), each tab with its unread count.
 */
class MsgActivity : BaseActivity<ActivityMsgBinding>(ActivityMsgBinding::inflate) {

    private val messageViewModel by viewModels<MessageViewModel>()

    private val titles = arrayOf("全部", "行程点评", "天气预警", "系统消息", "公告")
    private val fragments = List(titles.size) { MsgFragment.newInstance(it) }
    private val tabBindings = mutableListOf<ItemMsgTabBinding>()

    override fun getTitleTitle(): String = "消息中心"

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        TabLayoutMediator(mViewBinding.tabLayout, mViewBinding.viewPager) { tab, position ->
            val tabBinding = ItemMsgTabBinding.inflate(layoutInflater)
            tabBinding.tabTitle.text = titles[position]
            tabBindings.add(tabBinding)
            tab.customView = tabBinding.root
        }.attach()
        refreshCounts()
    }

    override fun initListeners() {
        mViewBinding.btnClear.setOnClickListener {
            showPD()
            messageViewModel.readAllMessage()
        }
    }

    override fun initData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageViewModel.readAllMsgModel.flow.collect {
                    dismissPD()
                    if (it) {
                        fragments.forEach { fragment -> if (fragment.isAdded) fragment.clearMsg() }
                        refreshCounts()
                    }
                }
            }
        }
    }

    private fun refreshCounts() {
        val counts = intArrayOf(
            DrivingPrefs.totalCount, DrivingPrefs.scoreCount,
            DrivingPrefs.weatherCount, DrivingPrefs.systemCount, DrivingPrefs.noticeCount
        )
        tabBindings.forEachIndexed { index, tabBinding ->
            val count = counts.getOrElse(index) { 0 }
            tabBinding.tabMsgCount.text = count.toString()
            tabBinding.tabMsgCount.isVisible = count > 0
        }
    }
}
