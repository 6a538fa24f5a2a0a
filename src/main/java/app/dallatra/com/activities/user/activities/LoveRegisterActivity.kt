/*
 * Builds a registration screen with two pages, a phone form and an email form, shown in a
 * ViewPager under a MagicIndicator tab strip. The titles list and the fragments list share index
 * order, so tab 0 is the phone page and tab 1 the email page. initView sets up the status bar and
 * the tab navigator, then setupViewPager creates the fragments and binds the strip to the pager. A
 * tap on clVersion flips personalVersion, relabels tvVersion and pushes the new flag into both
 * fragments through the references kept in phoneFragment and emailFragment.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.dallatra.com.R
import app.dallatra.com.activities.rra.adapters.NPViewPageAdapter
import app.dallatra.com.activities.user.fragments.LoveEmailRegisterFragment
import app.dallatra.com.activities.user.fragments.LovePhoneRegisterFragment
import app.dallatra.com.databinding.ActivityLoveRegisterBinding
import app.dallatra.com.utils.DensityUtils
import com.velviren.core.base.BaseActivity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class LoveRegisterActivity : BaseActivity<ActivityLoveRegisterBinding>() {
    /**
     * Order must match the order in which setupViewPager adds fragments; getCount reads the size
     * of this list.
     */
    private val titles = listOf("手机号注册", "邮箱注册")
    private val fragments = ArrayList<Fragment>()
    private var pagerAdapter: NPViewPageAdapter? = null
    /**
     * Kept so onVersionClicked can reach the live pages directly, without looking them up in the
     * fragment manager.
     */
    private var phoneFragment: LovePhoneRegisterFragment? = null
    private var emailFragment: LoveEmailRegisterFragment? = null
    /**
     * Starts true and flips on each clVersion tap; it also seeds the phone page's inviteHidden
     * before that page is attached.
     */
    private var personalVersion = true

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
        return ""
    }

    override fun initData() {
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.clVersion.setOnClickListener(::onVersionClicked)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val barBuilder = immersionBar
        barBuilder.immerBar.statusBarColor(R.color.tran)
        mViewBinding.apply {
            // Status bar icons are set dark over the transparent bar, and titleBar(root) asks the
            // immersion library to offset the root layout for the status bar.
            barBuilder.statusBarDarkFont(true)
                .titleBar(root)
                .init()
            //初始化 viewPager
            val commonNavigator = CommonNavigator(this@LoveRegisterActivity)
            // One title view is built per entry in titles; tapping a title moves the pager to that
            // same index.
            commonNavigator.adapter = object: CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(this@LoveRegisterActivity)
                    simplePagerTitleView.setNormalColor(Color.parseColor("#655F5F"))
                    simplePagerTitleView.setSelectedColor(resources.getColor(R.color.black))
                    simplePagerTitleView.textSize = 18F
                    simplePagerTitleView.text = titles[index]
                    simplePagerTitleView.setOnClickListener {
                        mViewBinding.viewPager.currentItem = index
                    }
                    return simplePagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    // MODE_WRAP_CONTENT sizes the underline to the title text; lineHeight is in
                    // pixels, so the 3 dp value goes through DensityUtils.dpToPx first.
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.lineHeight = DensityUtils.dpToPx(this@LoveRegisterActivity, 3.0).toFloat()
                    indicator.setColors(Color.parseColor("#0C5D62"))
                    return indicator
                }
            }
            // The navigator is attached before setupViewPager, so the binding made there drives a
            // strip that already has its titles.
            magicIndicator.navigator = commonNavigator

            setupViewPager()
        }
    }

    private fun setupViewPager() {
        // On the first call pagerAdapter is null and nothing is detached; on a later call the old
        // adapter's fragments are released before it is replaced.
        pagerAdapter?.detachFragments()
        pagerAdapter = NPViewPageAdapter(supportFragmentManager, 1)
        val lovePhoneRegisterFragment = LovePhoneRegisterFragment()
        val loveEmailRegisterFragment = LoveEmailRegisterFragment()
        phoneFragment = lovePhoneRegisterFragment
        emailFragment = loveEmailRegisterFragment
        // Only the phone page receives the initial flag here; the email page learns it only when
        // onVersionClicked runs.
        lovePhoneRegisterFragment.inviteHidden = personalVersion
        fragments.add(lovePhoneRegisterFragment)
        fragments.add(loveEmailRegisterFragment)
        pagerAdapter?.updateFragments(fragments)

        mViewBinding.apply {
            viewPager.currentItem = 0
            viewPager.adapter = pagerAdapter
            // Keeps the strip's selection and underline in step with swipes; title taps drive the
            // pager the other way through the listener set in getTitleView.
            ViewPagerHelper.bind(magicIndicator, viewPager)
        }
    }

    private fun onVersionClicked(view: View) {
        // The two fragments expose differently named setters, but both receive the same flag
        // value.
        personalVersion = !personalVersion
        if (personalVersion) {
            mViewBinding.tvVersion.text = "个人版"
        } else {
            mViewBinding.tvVersion.text = "企业版"
        }
        phoneFragment?.updateInviteVisibility(personalVersion)
        emailFragment?.updateInviteHidden(personalVersion)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
