/*
 * Shows a screen of three tabs, each backed by a TrafficShorthandFragment for the same typeId
 * taken from the launching intent. initView fills titles, builds a CommonNavigator whose adapter
 * reads titles for its tab count and labels, then setupViewPager creates the fragments and binds
 * indicator and pager so swipes and tab taps stay in sync. A tab's index is used directly as the
 * page index, so titles and fragments must keep the same length and order. The screen title comes
 * from the "title" extra, or is empty if that extra is absent.
 */
package com.solrino.coach.course.traffic

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTrafficShorthandDetailBinding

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

class TrafficShorthandDetailActivity : BaseActivity<ActivityTrafficShorthandDetailBinding>(ActivityTrafficShorthandDetailBinding::inflate) {
    override fun getTitleTitle() = intent.getStringExtra("title") ?: ""
    private var viewPagerAdapter: NPViewPageAdapter? = null
    /**
     * Read from the intent on first access in setupViewPager; null when the extra is missing, and
     * passed unchanged to every fragment.
     */
    val typeId : String? by lazy {
        intent.getStringExtra("typeId")
    }
    private val fragments = mutableListOf<Fragment>()
    private val titles: MutableList<String> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        titles.add(this.resources.getString(R.string.course_45))
        titles.add(this.resources.getString(R.string.course_46))
        titles.add(this.resources.getString(R.string.course_47))
        mViewBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the indicator width.
        commonNavigator.setAdjustMode(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val height = context.resources.getDimension(com.hjq.base.R.dimen.dp_38)
                val dp1 = DensityUtil.dip2px(context, 1f)
                // The pill is inset 1dp at top and bottom; if the dimension were 114px and 1dp
                // were 3px, lineHeight would be 108 and the radius 54.
                indicator.lineHeight = height - dp1 * 2
                // Half the height as radius gives fully rounded ends.
                indicator.roundRadius = (height - dp1 * 2) / 2
                indicator.yOffset = dp1.toFloat()
                indicator.setColors(Color.parseColor("#0C5D62"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ClipPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.setTextColor(Color.parseColor("#000000"))
                // Where the indicator covers the label, the text is drawn white over the dark
                // pill.
                simplePagerTitleView.clipColor = Color.WHITE
                // A tap switches the pager, and the binding from setupViewPager then moves the
                // indicator.
                simplePagerTitleView.setOnClickListener { view ->
                    this@TrafficShorthandDetailActivity.selectPage(
                        this@TrafficShorthandDetailActivity,
                        index,
                        view
                    )
                }
                return simplePagerTitleView
            }
        }
        mViewBinding.magicIndicator.navigator = commonNavigator
        setupViewPager()
    }

    /**
     * The view argument is not used; only the index matters.
     */
    private fun selectPage(trafficShorthandDetailActivity: TrafficShorthandDetailActivity, index: Int, view: View) {
        trafficShorthandDetailActivity.mViewBinding.shorthandViewPager.currentItem = index

    }
    override fun initData() {
    }

    override fun initListeners() {
    }
    /**
     * Each call appends three more fragments; initView calls it once.
     */
    fun setupViewPager() {
        viewPagerAdapter = NPViewPageAdapter(this.supportFragmentManager, 1)
        // Creation order must match the title order course_45, course_46, course_47.
        fragments.add(TrafficShorthandFragment.newInstance(typeId,null))
        fragments.add(TrafficShorthandFragment.newInstance(typeId,1))
        fragments.add(TrafficShorthandFragment.newInstance(typeId,0))
        viewPagerAdapter?.setFragmentList(fragments)
        mViewBinding.shorthandViewPager.currentItem = 0
        mViewBinding.shorthandViewPager.adapter = viewPagerAdapter
        // Bound after the adapter is set, so page scrolling drives the indicator.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.shorthandViewPager)
    }
}
