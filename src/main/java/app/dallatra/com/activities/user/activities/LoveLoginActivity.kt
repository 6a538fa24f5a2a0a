/*
 * Shows a login screen with two tabs, phone and email, each backed by a fragment in a `ViewPager`.
 * `initView` first sets a transparent immersive status bar. It then builds a `MagicIndicator`
 * navigator from `titles` and calls `initPager`, which creates the fragment adapter and binds the
 * indicator to the pager. Tab taps move the pager, and `ViewPagerHelper` moves the indicator when
 * the pager changes. Tab order relies on `titles` and the fragments added in `initPager` sharing
 * positions, with phone at index 0 and email at index 1.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.dallatra.com.R
import app.dallatra.com.activities.rra.adapters.NPViewPageAdapter
import app.dallatra.com.activities.user.fragments.LoveEmailLoginFragment
import app.dallatra.com.activities.user.fragments.LovePhoneLoginFragment
import app.dallatra.com.databinding.ActivityLoveLoginBinding
import app.dallatra.com.utils.DensityUtils
import com.velviren.core.base.BaseActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class LoveLoginActivity : BaseActivity<ActivityLoveLoginBinding>() {

    /**
     * Replaced on each `initPager` call; the previous instance's fragments are detached first.
     */
    var pageAdapter: NPViewPageAdapter? = null

    /**
     * Supplies both the tab count and the labels; index i must match the fragment at index i added
     * in `initPager`.
     */
    private var titles: List<String> = listOf(
        "手机号登录", "邮箱登录"
    )

    /**
     * Filled by `initPager` through appends only, never cleared, and handed to the adapter as its
     * page list.
     */
    private val fragments: MutableList<Fragment> = ArrayList<Fragment>()

    override fun getTitleTitle(): String {
        return ""
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        val immersion = immersionBar
        immersion.immerBar.statusBarColor(R.color.tran)
        // `titleBar(clRoot)` keeps the root layout clear of the transparent status bar, and the
        // dark font keeps its icons readable on a light background.
        immersion.statusBarDarkFont(true).titleBar(mViewBinding.clRoot).init()
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 1
                // Converts 3 dp to pixels. At a density of 3.0 this gives 9 px, which is stored as
                // the float the indicator expects.
                val lineHeight = DensityUtils.dp2px(this@LoveLoginActivity, 3.0)
                indicator.lineHeight = lineHeight.toFloat()
                indicator.setColors(Color.parseColor("#0C5D62"))
                return indicator
            }

            override fun getCount(): Int {
                // With two titles, the navigator creates two title views, at index 0 and index 1.
                return titles.size
            }

            override fun getTitleView(context: Context?, i: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(this@LoveLoginActivity)

                simplePagerTitleView.setNormalColor(Color.parseColor("#655F5F"))
                simplePagerTitleView.setSelectedColor(
                    this@LoveLoginActivity.getResources()
                        .getColor(R.color.black)
                )
                simplePagerTitleView.setTextSize(18.0f)
                simplePagerTitleView.text = titles[i]
                // Tapping title i selects page i; the reverse sync from pager to indicator comes
                // from the `ViewPagerHelper.bind` call in `initPager`.
                simplePagerTitleView.setOnClickListener { mViewBinding.viewPager.currentItem = i }
                return simplePagerTitleView
            }
        }
        mViewBinding.magicIndicator.setNavigator(commonNavigator)
        initPager()
    }

    fun initPager() {
        if (pageAdapter != null) {
            // Detaching the old adapter's fragments first keeps them from staying attached to
            // `supportFragmentManager` alongside the new set.
            pageAdapter!!.detachFragments()
        }
        pageAdapter = NPViewPageAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        fragments.add(LovePhoneLoginFragment())
        fragments.add(LoveEmailLoginFragment())
        // The adapter is given the fragments before it is set on the pager, so the pager sees both
        // pages when it first queries the count.
        pageAdapter?.updateFragments(fragments)
        mViewBinding.viewPager?.currentItem = 0
        mViewBinding.viewPager?.setAdapter(pageAdapter)
        // Runs after the navigator is set on the indicator and the adapter on the pager, so swipes
        // and scroll offsets update the tab line.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.viewPager)
    }

    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun statusBarColor(): Int {
        return R.color.tran
    }

}
