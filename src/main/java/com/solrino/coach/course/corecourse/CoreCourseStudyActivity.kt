/*
 * Study screen with two tabs, each a CoreCourseHomeFragment built with index 0 or 1, under a
 * MagicIndicator tab strip. initView fills titles and builds a CommonNavigator whose tab count is
 * read from titles, then calls setupViewPager to create the pages. ViewPagerHelper links the strip
 * to the ViewPager so that swipes move the indicator. Each title view sets the pager's current
 * item directly. Title i selects page i, so titles and fragments must keep the same order and
 * size.
 */
package com.solrino.coach.course.corecourse

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCoreCourseStudyBinding
import com.solrino.coach.base.NPViewPageAdapter
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class CoreCourseStudyActivity :
    BaseActivity<ActivityCoreCourseStudyBinding>(ActivityCoreCourseStudyBinding::inflate) {
    private var pagerAdapter: NPViewPageAdapter? = null
    private val fragments = mutableListOf<Fragment>()

    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_8)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // These must be in the list before the navigator asks for getCount and getTitleView. The
        // order here decides which tab opens which page.
        titles.add(resources.getString(R.string.course_6))
        titles.add(resources.getString(R.string.course_7))

        mViewBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)

        val commonNavigator = CommonNavigator(this)
        // Adjust mode splits the strip's width evenly between the two titles instead of sizing
        // each one to its text.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ClipPagerTitleView(context)
                titleView.text = titles[index]
                titleView.setTextColor(Color.parseColor("#000000"))
                // ClipPagerTitleView draws the text black and switches to white where the
                // indicator covers it, so the selected tab's label shows white.
                titleView.clipColor = (Color.WHITE)
                titleView.setOnClickListener {
                    mViewBinding.shorthandViewPager.currentItem = index
                }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)

                // Worked example at density 1: height 38 px and margin 1 px give a line height of
                // 36, a radius of 18 (fully rounded ends) and a y offset of 1. This leaves a 1 px
                // gap above and below the pill.
                val height = context.resources.getDimension(com.hjq.base.R.dimen.dp_38)
                val margin = DensityUtil.dip2px(context, 1f)

                indicator. setLineHeight(height - margin * 2)
                indicator.setRoundRadius(height/2 - margin)
                indicator.setYOffset(margin.toFloat())
                indicator.setColors(Color.parseColor("#0C5D62"))
                return indicator
            }

        }
        mViewBinding.magicIndicator.navigator = commonNavigator

        setupViewPager()
    }

    override fun initData() {
    }

    override fun initListeners() {
    }

    private fun setupViewPager() {
        // Only the visible page's fragment is resumed. The other page is held at STARTED.
        pagerAdapter = NPViewPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        fragments.add(CoreCourseHomeFragment.newInstance(0))
        fragments.add(CoreCourseHomeFragment.newInstance(1))
        // The adapter receives this same list object, so its order defines page indexes 0 and 1.
        pagerAdapter?.mFragmentList = fragments
        mViewBinding.shorthandViewPager?.currentItem = 0
        mViewBinding.shorthandViewPager?.adapter = pagerAdapter
        // Binding comes after the adapter is set, so the indicator follows the pager's page
        // scrolls.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.shorthandViewPager)
    }

    /**
     * Declared as a property initialised at construction, so it already exists when initView fills
     * it.
     */
    val titles = mutableListOf<String>()

}
