/*
 * Shows one journey's dangerous-driving detail: a route parsed from JSON in the intent, and six
 * tabs (braking, acceleration, turning, speeding, distraction, fatigue), each backed by a detail
 * fragment. onCreate requests the detail through DraViewModel and parses the route.
 * registerListeners then observes the result and builds the six tab title views through
 * initIndicator. A result either rebuilds the pager or pushes the record into the existing
 * fragments, depending on the needFetch and needReload flags that pull-to-refresh and bus events
 * set. Tab views are kept in maps keyed by tab index, so badges and neighbour backgrounds can be
 * changed from outside each title view.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.dallatra.com.R
import app.dallatra.com.activities.dra.fragments.DRADangerousDetailFragment
import app.dallatra.com.activities.rra.adapters.NPViewPageAdapter
import app.dallatra.com.bean.AppealType
import app.dallatra.com.bean.dra.DRADetailRecord
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.databinding.ActivityDraJourneyDetailBinding
import app.dallatra.com.viewmodel.DraViewModel
import com.google.gson.Gson
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.registerInBus
import app.dallatra.com.utils.RecordHolder
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class DRAJourneyDetailActivity : BaseActivity<ActivityDraJourneyDetailBinding>() {

    /**
     * Replaced on each setupViewPager call; the old instance gets detachFragments before the new
     * one is created.
     */
    var pagerAdapter: NPViewPageAdapter? = null

    private var titles: MutableList<String> = ArrayList()
    /**
     * Index of the selected tab, or -1 when none has been selected since the last pager rebuild;
     * onSelected and onDeselected use it to decide which neighbour backgrounds to restyle.
     */
    private var selectedTab = -1
    /**
     * Filled per index by getTitleView; a later title view for the same index overwrites its
     * entry, so these maps point at the most recently created views.
     */
    private val tabBackgroundViews: MutableMap<Int, View> = mutableMapOf()
    private val tabNumberViews: MutableMap<Int, TextView> = mutableMapOf()
    private val tabPointViews: MutableMap<Int, TextView> = mutableMapOf()

    /**
     * One fragment per title, rebuilt in setupViewPager; the observer uses its emptiness to tell
     * whether the pager has been built yet.
     */
    val fragments: ArrayList<Fragment> = ArrayList()

    private val viewModel by viewModels<DraViewModel>()
    /**
     * A missing extra gives -1; the Long extra is narrowed with toInt, so ids are expected to fit
     * in Int range.
     */
    private val journeyId by lazy { intent.getLongExtra("id", -1).toInt() }
    private val routeExtra by lazy { intent.getStringExtra("route") }
    /**
     * Starts true and is set again on pull-to-refresh and on the insert/report bus events; the
     * observer updates fragments in place only while this or needReload is true, and then clears
     * both.
     */
    private var needFetch = true

    // 判断是否在申诉后还未获取过记录
    private var needReload = false
    /**
     * Parsed from the route extra; stays null when the extra is empty or fails to parse, and then
     * fragments get null duration and deal and every count badge stays hidden.
     */
    private var journey: DRAHomeJourney? = null
    /**
     * Set to the pressed index by the route view's press callback.
     */
    private var routeIndex: Int = -1
    /**
     * Latest detail result; updateTabBadges reads its per-tab lists and fatigue time from it.
     */
    private var detailRecord: DRADetailRecord? = null


    override fun getTitleTitle() = "记录详情"
    override fun isMainColor() = true
    override fun statusBarColor(): Int {
        return R.color.color_0F6368
    }

    override fun initListeners() {

    }

    /**
     * Shows the loading overlay before each request; the observer hides it and ends the refresh
     * animation when a result arrives, including a null one.
     */
    override fun initData() {
        mViewBinding.flLoading.visibility = View.VISIBLE
        // 进行请求
        viewModel.getJourneyDetail(journeyId)
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * The request goes out before observers are registered; registerListeners also runs
     * initIndicator, filling titles before onCreate returns, and setupViewPager creates one
     * fragment per title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val refreshLayout = mViewBinding.refreshLayout
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setReboundDuration(150)
        refreshLayout.setHeaderTriggerRate(0.4f)
        refreshLayout.setHeaderMaxDragRate(1.0f)
        // Content is blocked while refreshing, until the observer calls finishRefresh.
        refreshLayout.setDisableContentWhenRefresh(true)
        refreshLayout.setEnableAutoLoadMore(false)
        // A manual refresh sets needFetch, so the next result is pushed into the existing
        // fragments instead of rebuilding the pager.
        mViewBinding.refreshLayout.setOnRefreshListener {
            needFetch = true
            initData()
        }
        initData()
        applyRouteInfo(routeExtra)
        registerListeners()
    }

    /**
     * 处理ViewPager
     */
    fun setupViewPager() {
        // Cleared first so fragments from the previous build are not handed to the new adapter
        // again.
        fragments.clear()
        pagerAdapter?.detachFragments()
        // With this behaviour only the visible page is resumed; the other pages go no further than
        // started.
        pagerAdapter = NPViewPageAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        )

        for (i in 0..<titles.size) {
            val duration = journey?.duration
            val deal = journey?.isDeal
            // Every fragment gets the same journey duration and isDeal; only the index differs,
            // following the title order (0 braking through 5 fatigue).
            fragments.add(DRADangerousDetailFragment.newInstance(i, duration, deal))
        }
        pagerAdapter?.updateFragments(fragments)

        mViewBinding.viewPager.currentItem = 0
        mViewBinding.viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so most of the six
        // fragments stay created while switching tabs.
        mViewBinding.viewPager.offscreenPageLimit = 3
        mViewBinding.magicIndicator.let {
            // Links the indicator to pager scrolling, so swipes fire onSelected and onDeselected
            // on the title views.
            ViewPagerHelper.bind(it, mViewBinding.viewPager)
        }
        // A rebuild comes with a new detailRecord, so the badges are refreshed here.
        updateTabBadges()
    }

    /**
     * Each count badge for tabs 0 to 4 is visible only when its list is non-empty and the journey
     * has isDeal == 1; its text is set either way. Example: three brake events with isDeal 1 show
     * "3" on tab 0, while isDeal 0 or a null journey hides it. The fatigue tab instead shows a dot
     * whenever tiredTime > 0, whatever isDeal is.
     */
    private fun updateTabBadges() {
        val brakeCount = detailRecord?.brakesList?.size ?: 0
        val accelerateCount = detailRecord?.rapidlyAccelerateList?.size ?: 0
        val turnCount = detailRecord?.quickTurnList?.size ?: 0
        val distractionCount = detailRecord?.distractionList?.size ?: 0
        val speedingCount = detailRecord?.overSpeedList?.size ?: 0
        val tiredTime = detailRecord?.tiredTime ?: 0.0

        // Runs only after all six title views (indices 0 to 5) have registered; before that the
        // call does nothing, and badges are set again on the next rebuild or in-place update.
        if (tabNumberViews.size > 5) {
            val brakeNumber = tabNumberViews[0]
            val accelerateNumber = tabNumberViews[1]
            val turnNumber = tabNumberViews[2]
            // Index 3 is speeding and 4 is distraction, following the title order rather than the
            // order of the counts above.
            val speedingNumber = tabNumberViews[3]
            val distractionNumber = tabNumberViews[4]
            // Fatigue uses the point view, not a number view.
            val fatiguePoint = tabPointViews[5]


            if(brakeCount>0) {
                val hasAppeal = journey?.isDeal == 1
                if (hasAppeal) {
                    brakeNumber?.visibility = View.VISIBLE
                } else {
                    brakeNumber?.visibility = View.GONE
                }
            } else {
                brakeNumber?.visibility = View.GONE
            }
            brakeNumber?.text = brakeCount.toString()

            if(accelerateCount>0) {
                val hasAppeal = journey?.isDeal == 1
                if (hasAppeal) {
                    accelerateNumber?.visibility = View.VISIBLE
                } else {
                    accelerateNumber?.visibility = View.GONE
                }
            } else {
                accelerateNumber?.visibility = View.GONE
            }
            accelerateNumber?.text = accelerateCount.toString()

            if(turnCount>0) {
                val hasAppeal = journey?.isDeal == 1
                if (hasAppeal) {
                    turnNumber?.visibility = View.VISIBLE
                } else {
                    turnNumber?.visibility = View.GONE
                }
            } else {
                turnNumber?.visibility = View.GONE
            }
            turnNumber?.text = turnCount.toString()

            if(speedingCount>0) {
                val hasAppeal = journey?.isDeal == 1
                if (hasAppeal) {
                    speedingNumber?.visibility = View.VISIBLE
                } else {
                    speedingNumber?.visibility = View.GONE
                }
            } else {
                speedingNumber?.visibility = View.GONE
            }
            speedingNumber?.text = speedingCount.toString()

            if(distractionCount>0) {
                val hasAppeal = journey?.isDeal == 1 && journey!=null
                if (hasAppeal) {
                    distractionNumber?.visibility = View.VISIBLE
                } else {
                    distractionNumber?.visibility = View.GONE
                }
            } else {
                distractionNumber?.visibility = View.GONE
            }
            distractionNumber?.text = distractionCount.toString()

            if (tiredTime > 0) {
                fatiguePoint?.visibility = View.VISIBLE
                fatiguePoint?.setBackgroundResource(R.drawable.circle_dangerous_15r)
            } else {
                fatiguePoint?.visibility = View.GONE
            }
        }
    }


    /**
     * 路径信息
     */
    @SuppressLint("CheckResult")
    private fun applyRouteInfo(routeJson:String?) {
        // Exceptions from parsing or binding are swallowed; if parsing throws, journey keeps its
        // previous value, but if bindJourney throws, the parsed journey is kept.
        try {
            if (!TextUtils.isEmpty(routeJson)) {
                journey = Gson().fromJson(routeJson, DRAHomeJourney::class.java)
                // The route view reports a path, an index and a third value; only the index is
                // kept.
                mViewBinding.routeView.bindJourney(journey){ path, pressIndex, _ ->
                    routeIndex = pressIndex
                }
            }
        }catch (_:Exception){}
    }

    /**
     * 初始化indicator
     */
    fun initIndicator() {
        // Titles are appended, not replaced, and registerListeners calls this once; their order
        // fixes what each tab index means for the fragments, badges and icons.
        titles.add("急刹车")
        titles.add("急加速")
        titles.add("急转弯")
        titles.add("超速")
        titles.add("分神")
        titles.add("疲劳驾驶")

        // 创建CommonNavigator, 并设置CommonNavigatorAdapter
        val commonNavigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                // The count follows titles, so the navigator shows six tabs.
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return CommonPagerTitleView(context).apply {
                        setContentView(R.layout.layout_dangerous_pager_title)
                        val ivTitle = findViewById<ImageView>(R.id.iv_dangerous_title)
                        val tvTitle = findViewById<TextView>(R.id.tv_dangerous_title)
                        val dangerousBg = findViewById<View>(R.id.cl_dangerous_bg)
                        val flRootBg = findViewById<View>(R.id.fl_root_bg)
                        val tvNumber = findViewById<TextView>(R.id.tv_number)
                        val tvNumberPoint = findViewById<TextView>(R.id.tv_number_point)

                        // Registering these views lets updateTabBadges and the listeners of
                        // neighbouring tabs reach this tab's views by index.
                        tabBackgroundViews[index] = dangerousBg
                        tabNumberViews[index] = tvNumber
                        tabPointViews[index] = tvNumberPoint
                        tvTitle.text = titles[index]

                        onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                            override fun onEnter(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                            }

                            override fun onLeave(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                            }

                            override fun onSelected(index: Int, totalCount: Int) {
                                tvTitle.setTextColor(Color.parseColor("#0F6368"))
                                flRootBg.setBackgroundColor(Color.parseColor("#0F6368"))

                                // The selected-top shape is applied only when a tab was already
                                // selected, so the first selection after a rebuild (selectedTab
                                // reset to -1) leaves this background unchanged.
                                if (selectedTab != -1) {
                                    dangerousBg.setBackgroundResource(R.drawable.shape_tab_top_selected)
                                }

                                // When the selection changes, the left neighbour gets
                                // shape_tab_default_2 and the right one shape_tab_default_1; the
                                // map has no entry for -1 or 6, so ?. skips them at the ends.
                                // Example: selecting tab 0 restyles only tab 1.
                                if (selectedTab != index) {
                                    selectedTab = index
                                    tabBackgroundViews[index - 1]?.setBackgroundResource(R.drawable.shape_tab_default_2)
                                    tabBackgroundViews[index + 1]?.setBackgroundResource(R.drawable.shape_tab_default_1)
                                }

                                // Pull-to-refresh is re-enabled on every selection.
                                mViewBinding.refreshLayout.setEnableRefresh(true)

                                when (index) {
                                    0 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_1_selected)
                                    1 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_2_selected)
                                    2 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_3_selected)
                                    3 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_4_selected)
                                    4 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_5_selected)
                                    5 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_6_selected)

                                }
                            }

                            // Restores the white title and default icon, then resets each tab
                            // outside the selected one and its two neighbours to
                            // shape_tab_default_3; the neighbours keep the shapes from onSelected.
                            // Example: with tab 2 selected, tabs 0, 4 and 5 are reset.
                            override fun onDeselected(index: Int, totalCount: Int) {
                                tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
                                flRootBg.setBackgroundColor(Color.parseColor("#fafafa"))
                                when (index) {
                                    0 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_1_default)
                                    1 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_2_default)
                                    2 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_3_default)
                                    3 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_4_default)
                                    4 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_5_default)
                                    5 -> ivTitle?.setImageResource(R.mipmap.ic_dangerous_6_default)
                                }

                                for (entry in tabBackgroundViews) {
                                    val (tab, tabBackgroundView) = entry
                                    if (tab != selectedTab && tab != selectedTab - 1 && tab != selectedTab + 1) {
                                        tabBackgroundView.setBackgroundResource(R.drawable.shape_tab_default_3)
                                    }
                                }
                            }
                        }
                        // A tap only moves the pager; the selection callbacks then come through
                        // the ViewPagerHelper binding.
                        setOnClickListener {
                            mViewBinding.viewPager.currentItem = index
                        }
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    // No indicator is drawn; selection shows only through each title view's
                    // colours and backgrounds.
                    return null
                }
            }
        }

        mViewBinding.magicIndicator.navigator = commonNavigator

    }

    /**
     * 数据监听
     */
    @SuppressLint("CheckResult")
    private fun registerListeners() {
        viewModel.run {
            // Every result ends the refresh animation and hides the loading overlay; a null result
            // changes nothing else.
            journeyDetail.observe(this@DRAJourneyDetailActivity) { recordInfo ->
                mViewBinding.refreshLayout.finishRefresh()
                mViewBinding.flLoading.visibility = View.GONE
                if (recordInfo != null) {
                    // Stored before the branch, so RecordHolder holds the latest record on both
                    // the in-place and rebuild paths.
                    RecordHolder.record = recordInfo
                    // Trace: the first result finds fragments empty and rebuilds, with needFetch
                    // still true; the second then updates in place and clears both flags; a later
                    // result with both flags false rebuilds again.
                    if (fragments.isNotEmpty() && (needReload || needFetch)) {
                        needReload = false
                        needFetch = false
                        this@DRAJourneyDetailActivity.detailRecord = recordInfo
                        updateTabBadges()
                        // 通知危险事件
                        pagerAdapter?.fragments?.forEachIndexed { index, fragment ->
                            if (fragment is DRADangerousDetailFragment) {
                                // Each fragment receives the full record together with its page
                                // index.
                                fragment.updateRecord(recordInfo, index)
                            }
                        }
                    } else {
                        // A rebuild also stores detailRecord and refreshes the tab badges.
                        this@DRAJourneyDetailActivity.detailRecord = recordInfo
                        // Reset so the tab background styling starts over after the rebuild.
                        selectedTab = -1
                        setupViewPager()
                    }
                }
            }

        }

        initIndicator()

        RxNPBusUtils.run {
            rxBus.ofType(String::class.java).subscribe {
                // Either string triggers a refetch that, with needFetch set, updates the existing
                // fragments in place.
                if (it == "INSERT_JOURNEY_SUCCESS" || it == "report_finish") {
                    needFetch = true
                    viewModel.getJourneyDetail(journeyId)
                }
            }.registerInBus(this@DRAJourneyDetailActivity)

            rxBus.ofType(AppealType::class.java).subscribe {
                // Any AppealType event triggers a refetch marked with needReload, so the result
                // after an appeal goes into the existing fragments.
                needReload = true
                viewModel.getJourneyDetail(journeyId)
            }.registerInBus(this@DRAJourneyDetailActivity)
        }

    }


    override fun onDestroy() {
        // Removes this activity's bus registrations before the base teardown.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

}
