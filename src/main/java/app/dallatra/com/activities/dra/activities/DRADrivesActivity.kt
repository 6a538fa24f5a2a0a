/*
 * Shows the user's journeys in three swipeable tabs with a sync button in the title bar. initView
 * reveals the right-hand image and text, builds a tab navigator from titles, then setupViewPager
 * creates one DRADrivesFragment per tab and binds the indicator to the pager. Tapping the title
 * bar's end area uploads the user's pending journeys and, on success, posts "SYNC_JOURNEY" on the
 * bus.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.dallatra.com.R
import app.dallatra.com.activities.rra.adapters.NPViewPageAdapter
import app.dallatra.com.databinding.ActivityDraDrivesBinding
import app.dallatra.com.fragments.DRADrivesFragment
import app.dallatra.com.utils.DensityUtils
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.toast
import com.velviren.core.ext.visible
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.utils.RxNPBusUtils
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import prefs.UserPrefs
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class DRADrivesActivity : BaseActivity<ActivityDraDrivesBinding>() {

    /**
     * Order matters: position i labels the fragment created with newInstance(i), and the array
     * size is the navigator's tab count.
     */
    private val titles = arrayOf("待分类", "自驾", "乘客")

    private var pagerAdapter: NPViewPageAdapter? = null

    private val fragments = mutableListOf<Fragment>()

    override fun getTitleTitle(): String {
        return "行程列表"
    }

    override fun initData() {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets the first click through and drops any others within one second, so a
        // burst of taps starts only one sync.
        ViewClicks.clicks(this.getLayoutEnd()).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Returning early here means the progress dialog is never shown when there is nothing
            // to send.
            if (DBJourneyHelper.getPendingJourneys(UserPrefs.getUserId()).isEmpty()) {
                toast("暂无待同步行程")
                return@subscribe
            }
            // The progress dialog opened here is dismissed in the sync callback on both success
            // and failure.
            this.showPD()
            DBJourneyHelper.syncJourneys(UserPrefs.getUserId()) {
                this.dismissPD()
                if (it) {
                    toast("行程同步完成")
                    RxNPBusUtils.post("SYNC_JOURNEY")
                } else {
                    toast("行程同步失败，稍后再尝试")
                }
            }

        }
    }

    override fun initView(state: Bundle?) {
        visible(this.getRightImageView())
        getRightImageView().setImageResource(R.mipmap.ic_sync_drives)
        visible(this.getRightText())
        getRightText().text = "同步"
        getRightText().setTextColor(Color.WHITE)

        val navigator = CommonNavigator(this)
        // Adjust mode spreads the three titles evenly across the navigator's width instead of
        // letting them scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    // 3 dp is converted to pixels for the current screen density, so the underline
                    // looks the same thickness on every display.
                    lineHeight = DensityUtils.dp2px(this@DRADrivesActivity, 3.0).toFloat()
                    setColors(Color.parseColor("#0C5D62"))
                }
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return SimplePagerTitleView(this@DRADrivesActivity).apply {
                    normalColor = Color.parseColor("#655F5F")
                    selectedColor = this@DRADrivesActivity.resources.getColor(R.color.black)
                    textSize = 18f
                    text = titles[index]
                    // Tapping a title moves the pager; the opposite direction, pager to indicator,
                    // comes from ViewPagerHelper.bind in setupViewPager.
                    setOnClickListener {
                        mViewBinding.viewPager.currentItem = index
                    }
                }
            }

        }
        this.mViewBinding.magicIndicator.navigator = navigator
        setupViewPager()
    }

    fun setupViewPager() {
        // The previous adapter's fragments are detached before a new adapter replaces it.
        pagerAdapter?.detachFragments()
        pagerAdapter = NPViewPageAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )
        fragments.add(DRADrivesFragment.newInstance(0))
        fragments.add(DRADrivesFragment.newInstance(1))
        fragments.add(DRADrivesFragment.newInstance(2))
        pagerAdapter?.updateFragments(fragments)
        mViewBinding.viewPager?.currentItem = 0
        mViewBinding.viewPager?.adapter = pagerAdapter
        // Forwards the pager's scroll and selection events to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(mViewBinding.magicIndicator, mViewBinding.viewPager)
    }


    override fun isMainColor(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.color_0C5D62
    }
}
