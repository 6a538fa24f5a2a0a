/*
 * Shows two pages of BackUpCourseFragment, created with 0 and 1, in a ViewPager under a
 * MagicIndicator tab strip. initView first builds a CommonNavigator whose tabs come from titles,
 * then calls initViewPager. initViewPager fills fragments, hands them to NPViewPageAdapter and
 * binds the indicator to the pager. Tab clicks move the pager, and the binding moves the indicator
 * when pages change.
 */
package app.dallatra.com.activities.dra.activities

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import app.dallatra.com.R
import app.dallatra.com.activities.dra.fragments.BackUpCourseFragment
import app.dallatra.com.activities.rra.adapters.NPViewPageAdapter
import app.dallatra.com.databinding.ActivityBackupCourseStudyBinding

import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.base.BaseActivity

import java.util.ArrayList

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

class BackUpCourseStudyActivity: BaseActivity<ActivityBackupCourseStudyBinding>() {

    /**
     * initViewPager appends to this list, so it is filled once from initView.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    /**
     * The size of this array sets the tab count. Each index lines up with the fragment created
     * with the same number.
     */
    val titles = arrayOf("待学习", "课程列表")
    var pageAdapter: NPViewPageAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        //指示器容器
        mViewBinding.magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg)
        //指示器
        val navigator = CommonNavigator(this)
        // Adjust mode gives each tab an equal share of the strip width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.text = titles[index]
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"))
                clipPagerTitleView.clipColor = Color.WHITE
                // Clicking a tab changes only the pager. The indicator follows through the
                // ViewPagerHelper binding.
                clipPagerTitleView.setOnClickListener {
                    mViewBinding.shorthandViewPager.currentItem = index
                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val dimension = context.resources.getDimension(R.dimen.dp_38)
                val gap: Int = DensityUtil.dip2px(context, 1f)
                // The line is one dp gap shorter at the top and bottom than the strip. For
                // example, if dp_38 is 76px and gap is 2px, the height is 72.
                indicator.lineHeight = dimension - gap * 2
                //定义指示器圆角
                indicator.run {
                    // Half the height makes the ends fully round: 72 gives a radius of 36, and
                    // yOffset of 2 keeps the pill inside the strip.
                    this.roundRadius = indicator.lineHeight / 2
                    this.yOffset = gap.toFloat()
                    this.setColors(Color.parseColor("#0C5D62"))
                }
                return indicator
            }
        }
        mViewBinding.magicIndicator.navigator = navigator
        initViewPager()
    }

    override fun initData() {
    }

    fun initViewPager() {
        // With this behavior, only the visible fragment is moved to the resumed state.
        pageAdapter = NPViewPageAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        fragments.add(BackUpCourseFragment.newInstance(0))
        fragments.add(BackUpCourseFragment.newInstance(1))
        pageAdapter?.updateFragments(fragments)
        mViewBinding.shorthandViewPager?.currentItem = 0
        mViewBinding.shorthandViewPager?.adapter = pageAdapter
        // Binding relays the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.shorthandViewPager)
    }

    override fun initListeners() {
    }

    override fun getTitleTitle(): String {
        return "开始学习"
    }

    override fun isMainColor(): Boolean {
        return true
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun statusBarColor(): Int {
        return R.color.color_0C5D62
    }

}
