/*
 * Shows a two-tab screen: a pill-shaped tab strip above a ViewPager holding a collection fragment
 * and an error fragment. initView fills titleList and builds a CommonNavigator whose adapter reads
 * titleList when asked. It then calls setupPager, which fills fragmentList in the same order, so
 * tab index i and page i match. ViewPagerHelper.bind makes the strip follow swipes, while tapping
 * a title moves the pager and also rewrites the title bar text.
 */
package com.solrino.coach.course.traffic

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTrafficCenterBinding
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

class TrafficCenterActivity : BaseActivity<ActivityTrafficCenterBinding>(ActivityTrafficCenterBinding::inflate) {

    /**
     * The bar starts with the same string as the first tab, so it matches page 0 until a tab tap
     * changes it.
     */
    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_43)
    }

    private var pagerAdapter: NPViewPageAdapter? = null

    /**
     * Kept index-aligned with titleList: entry i is the page shown for title i.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    private val titleList: MutableList<String> = mutableListOf()

    override fun initView(savedInstanceState: Bundle?) {

        titleList.add(resources.getString(R.string.course_43))
        titleList.add(resources.getString(R.string.course_44))

        mViewBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the strip width instead of sizing each one
        // to its text.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titleList.size
            // Moves the pager to the tapped index and copies that tab's title into the title bar;
            // swipes go through ViewPagerHelper and leave the bar text unchanged.
            private fun selectPage(activity: TrafficCenterActivity, index: Int,view: View) {
                activity.mViewBinding.viewPager.currentItem = index
                activity.titleText?.text = activity.titleList[index]
            }
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = titleList[index]
                clipPagerTitleView.textColor = Color.parseColor("#000000")
                // The clip color paints the part of the text covered by the indicator, so the
                // selected title turns white over the dark pill while the rest stays black.
                clipPagerTitleView.clipColor = Color.WHITE

                clipPagerTitleView.setOnClickListener { selectPage(this@TrafficCenterActivity,index,it) }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val lineHeightDp = context.resources.getDimension(com.hjq.base.R.dimen.dp_38)
                val roundRadiusDp = DensityUtil.dip2px(context, 1f)
                // Shrinks the pill by 1 dp at the top and bottom so it sits inside the strip
                // background; a 76 px strip at 2 px per dp gives a height of 72 and a corner
                // radius of 36, a full half-circle at each end.
                val height = lineHeightDp - (roundRadiusDp * 2)
                indicator.lineHeight = height
                indicator.roundRadius = height / 2
                // 垂直居中
                indicator.yOffset = roundRadiusDp.toFloat()
                indicator.setColors(Color.parseColor("#0C5D62"))
                return indicator
            }
        }

        mViewBinding.magicIndicator.navigator = commonNavigator

        setupPager()
    }

    private fun setupPager() {
        // Null on the first call, so nothing is destroyed; on a later call it clears the fragments
        // held by the previous adapter before a new one replaces it.
        pagerAdapter?.destroyAllFragmentsWhenReCreate()
        pagerAdapter = NPViewPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT)
        // These are appended, not replaced, so the two adds must keep the same order as the titles
        // added in initView.
        fragmentList.add(TrafficCollectionFragment.newInstance())
        fragmentList.add(TrafficErrorFragment.newInstance())
        pagerAdapter?.mFragmentList = fragmentList
        mViewBinding.viewPager?.currentItem = 0
        mViewBinding.viewPager?.adapter = pagerAdapter
        // Forwards pager scroll and selection events to the indicator so the pill tracks swipes as
        // well as taps.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.viewPager)
    }

    override fun initListeners() {
    }

    override fun initData() {

    }

}
