/*
 * Runs the home page, a list built by HomeAdapter from HomeViewModel's home data, with a weather
 * header for the city found by a one-shot AMap location fix. initData shows a progress dialog,
 * requests the home data, asks the user view model for the map key, user info and working hours,
 * starts the home timer and launches four collectors tied to the STARTED state. The first fix that
 * carries a city stores it, asks for its weather and loads the home data again for that city. Taps
 * on list children open pages, switch the score card, or start and end a journey, and bus strings
 * reload data or rebind item 0. The location client lives as long as the view; the bus
 * subscription lives as long as the fragment.
 */
package com.solrino.coach.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.FragmentHomeBinding
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.registerInBus
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.CenterTotalModel
import com.gyf.cactus.core.net.driving.bean.Records
import com.solrino.coach.activities.AdvanceRankActivity
import com.solrino.coach.activities.PermissionActivity
import com.solrino.coach.activities.RankActivity
import com.solrino.coach.activities.RecordingModeActivity
import com.solrino.coach.activities.RouteDetailActivity
import com.solrino.coach.activities.ScoreTrendActivity
import com.solrino.coach.activities.SearchArticleActivity
import com.solrino.coach.adapters.HomeAdapter
import com.solrino.coach.dialogs.CarChangeDialog
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.dialogs.HomeStatisticsRuleDialog
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.model.RecordingMode
import com.solrino.coach.viewmodel.HomeViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.solrino.coach.viewmodel.WeatherViewModel
import com.velviren.core.base.BaseFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * 首页 Fragment：分数卡片、最近行程、趋势、排名、勋章、分析与文章，顶部显示定位城市的天气。
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    val homeViewModel by viewModels<HomeViewModel>()
    val userViewModel by viewModels<UserViewModel>()
    val weatherViewModel by viewModels<WeatherViewModel>()

    val homeAdapter: HomeAdapter by lazy { HomeAdapter(childFragmentManager) }

    /** 最近一次首页数据里的分数汇总 */
    var centerTotal: CenterTotalModel? = null

    /** 最近一次首页数据里的高峰行程 */
    var selectedRecord: Records? = null

    /** Empty until the first location fix that carries a city. */
    private var city: String = ""
    /**
     * Built by initLocationClient and nulled in onDestroyView; null means the current view has no
     * client yet.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Kept as one instance so onDestroyView unregisters the same listener object that was
     * registered.
     */
    private val locationListener = AMapLocationListener { onLocation(it) }

    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.clHome)
            .init()
        mViewBinding.rvHome.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvHome.adapter = homeAdapter
    }

    override fun initData() {
        showPD()
        // city is still empty here, so this first request carries no city; onLocation repeats it
        // once the first city arrives.
        loadDefaultModeData()
        // The collectors below listen to this fragment's own user view model, so it asks for what they show.
        userViewModel.getApiKey()
        userViewModel.getUserInfo()
        userViewModel.getWorkingHours()
        homeViewModel.startTimer()
        // The same state goes to every repeat helper, so all collectors pause and resume together.
        val state = androidx.lifecycle.Lifecycle.State.STARTED
        // Each collector suspends, so each gets its own coroutine.
        viewLifecycleOwner.lifecycleScope.launch { initDataRepeat() }
        viewLifecycleOwner.lifecycleScope.launch { repeatWeatherOnLifecycle(this@HomeFragment, state, this@HomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { repeatStatusOnLifecycleA(this@HomeFragment, state, this@HomeFragment) }
        viewLifecycleOwner.lifecycleScope.launch { repeatLocationOnLifecycle(this@HomeFragment, state, this@HomeFragment) }
    }

    /** Started each time the view reaches STARTED by initDataRepeat; it ends when the view drops below. */
    suspend fun launchAndRepeatBlock() = coroutineScope {
        // coroutineScope waits for all three children, so the block only ends when every collector
        // is cancelled.
        launch { collectHomeBeans() }
        launch { collectUserInfo() }
        launch { collectWorkHour() }
    }

    override fun initListeners() {
        // Pull-to-refresh reloads only the home data for the current city; user info, hours and
        // weather are not requested again.
        mViewBinding.rootRefresh.setOnRefreshListener { loadDefaultModeData() }
        homeAdapter.setOnItemChildClickListener { adapter, view, position ->
            onHomeChildClick(adapter, view, position)
        }
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe {
                // These four strings reload the home data, UPDATE_WORK_HOUR only rebinds item 0,
                // and any other string is ignored.
                when (it) {
                    "UPDATE_BIND_CAR", "BUY_VIP_SUCCESS", "INSERT_JOURNEY_SUCCESS", "UPDATE_INFO" -> loadDefaultModeData()
                    "UPDATE_WORK_HOUR" -> onDrivingModeChanged()
                }
            }.registerInBus(this)
    }

    private fun onHomeChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ids not listed here do nothing.
        when (view.id) {
            R.id.cl_mode -> startActivity(Intent(requireContext(), RecordingModeActivity::class.java))
            R.id.ll_driving_bg -> startOrEndJourney()
            R.id.ll_score_container, R.id.root_home_trend, R.id.ll_date ->
                startActivity(Intent(requireContext(), ScoreTrendActivity::class.java))
            R.id.ll_rank, R.id.cl_normal_rank -> startActivity(Intent(requireContext(), RankActivity::class.java))
            R.id.ll_advance_rank, R.id.cl_smart_rank ->
                startActivity(Intent(requireContext(), AdvanceRankActivity::class.java))
            R.id.tv_setting, R.id.btn_open -> startActivity(Intent(requireContext(), PermissionActivity::class.java))
            R.id.ll_change_score -> changeScoreCard()
            R.id.fl_score_tips -> HomeStatisticsRuleDialog.show(childFragmentManager)
            // The listener is handed this fragment so it can act on the answer to the
            // confirmation.
            R.id.fl_intro_close -> CommonDialogFragment.newInstance(
                title = "确定不再显示介绍？",
                listener = AppIntroDialogListener(this)
            ).showSelf(childFragmentManager, "AppIntroDialog")
            R.id.cl_analyse -> initListenersAnalyseLauncher()
            R.id.iv_article_search -> startActivity(Intent(requireContext(), SearchArticleActivity::class.java))
            // Does nothing until home data has set selectedRecord.
            R.id.route_view, R.id.ll_record_more -> selectedRecord?.let { openJourney(it) }
        }
    }

    /** Manual mode's 开始行程 starts a journey by hand (start method 3); while one runs, 结束行程 ends and uploads it ("8"). */
    private fun startOrEndJourney() {
        // Without a driving manager the tap is ignored entirely, and item 0 is not rebound either.
        val manager = MainManager.drivingManager ?: return
        if (MainManager.isDriving()) {
            DrivingPrefs.clickStart = false
            DrivingPrefs.clickServerEnd = true
            manager.playEndAudio()
            manager.uploadJourney("8")
        } else if (RecordingMode.canStartJourney(RecordingMode.current(DrivingPrefs.drivingMode, DrivingPrefs.bluetoothSwitch))) {
            manager.startGps()
            MainManager.startMethod = 3
            manager.startDriving()
        }
        // Reached by both branches and by a refused start, so the card always reflects the current
        // driving state.
        homeAdapter.notifyItemChanged(0)
    }

    private fun openJourney(records: Records) {
        // The detail page opens only from the unlock callback, with the record's id as the extra
        // "id".
        RewardAdUnlockManager.requireJourneyDetailUnlock(
            requireActivity(), childFragmentManager, records, "home_recent"
        ) {
            startActivity(Intent(requireContext(), RouteDetailActivity::class.java).putExtra("id", records.id))
        }
    }

    /** The score card shows the personal score or the current car's; a second car is picked in a dialog. */
    private fun changeScoreCard() {
        // From a car score, one tap returns to the personal score without any dialog.
        if (!DrivingPrefs.isPersonal()) {
            DrivingPrefs.setPersonal(true)
            homeAdapter.notifyItemChanged(0)
            return
        }
        val carList = MainManager.getBindCarList()
        // Two or more bound cars open the picker; exactly one is selected directly; with none,
        // nothing changes and the card stays personal.
        if (carList.size > 1) {
            CarChangeDialog.newInstance(listener = CarChangeListener(this))
                .showSelf(childFragmentManager, "CarChangeDialog")
        } else if (carList.isNotEmpty()) {
            selectCar(carList.first())
        }
    }

    fun selectCar(bindCar: BindCar) {
        DrivingPrefs.setPersonal(false)
        // The car is saved as a JSON string before item 0 is rebound, so the rebind reads the new
        // choice.
        DrivingPrefs.bindCar = JsonSerializer.buildJsonStr(bindCar)
        homeAdapter.notifyItemChanged(0)
    }

    /** Working hours or the recording mode changed: the mode card is bound again. */
    fun onDrivingModeChanged() {
        homeAdapter.notifyItemChanged(0)
    }

    fun prepareForModeChange() {
        showPD()
    }

    fun loadDefaultModeData() {
        // Uses whatever city is stored, which is empty before the first successful fix.
        homeViewModel.requestAppHomeData(city)
    }

    fun refreshHomeEntries() {
        homeAdapter.notifyDataSetChanged()
    }

    /** Builds the location client once the map key is known (apiKeyeData), then asks for a fix. */
    fun initLocationClient() {
        // Built once per view; later calls skip straight to asking for a fix.
        if (locationClient == null) {
            // The key is read from the prefs and set before the client is constructed, so it must
            // already be stored when this runs.
            AMapLocationClient.setApiKey(DrivingPrefs.getAmapApiKey())
            locationClient = AMapLocationClient(requireContext().applicationContext).apply {
                setLocationOption(AMapLocationClientOption().apply {
                    // One fix per startLocation call, with address data so city, district and
                    // adCode are filled.
                    setOnceLocation(true)
                    isNeedAddress = true
                })
                setLocationListener(locationListener)
            }
        }
        startLocationIfGranted()
    }

    /** Asks for a fix while no city is known yet and location access is granted. */
    fun startLocationIfGranted() {
        // Once a city is known no further fixes are requested, and without location access nothing
        // happens.
        if (city.isEmpty() && DeviceInfo2.isAccessLocation(requireContext())) {
            locationClient?.startLocation()
        }
    }

    private fun onLocation(location: AMapLocation?) {
        // A null fix, any error code other than 0 or a fix without a city is dropped and leaves
        // city unchanged.
        if (location == null || location.errorCode != 0 || location.city.isNullOrEmpty()) return
        // Example: city "" and a fix for 杭州 give first = true, so both the weather and the home
        // data are requested; a later fix only requests the weather.
        val first = city.isEmpty()
        city = location.city
        weatherViewModel.requestAllWeather(location.city, location.district, location.adCode)
        if (first) {
            loadDefaultModeData()
        }
    }

    override fun onDestroyView() {
        // The listener is removed, the client destroyed and the field nulled, so the next view's
        // initLocationClient builds a fresh client.
        locationClient?.unRegisterLocationListener(locationListener)
        locationClient?.onDestroy()
        locationClient = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the bus subscriptions registered under this fragment in initListeners.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
