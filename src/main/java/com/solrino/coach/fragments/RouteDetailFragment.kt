/*
 * Shows the risk breakdown of one recorded route: a horizontal strip of risk categories and, below
 * it, either a list of risk records or a single duration panel. The route data comes from
 * RouteDetailStore in initView, so initView has to run before initData and initRiskType use it.
 * Each selection, whether made by initRiskType or by a tap, goes through bindRiskType, which
 * updates the panels, the rule entry and the buttons, and rebuilds the map markers. Markers are
 * drawn by the host RouteDetailActivity into the shared markers list. The pause, resume and
 * destroy callbacks hide, show and remove those same markers.
 */
package com.solrino.coach.fragments

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.FragmentRouteDetailBinding
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.DrivingRules.INSTANCE as DrivingRules
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.RouteDetailStore
import cn.evvitra.ad.inland.util.TimeFormatUtils
import cn.evvitra.ad.inland.util.toast
import com.amap.api.maps.model.Marker
import com.solrino.coach.App
import com.solrino.coach.activities.RouteDetailActivity
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.adapters.RiskDetailAdapter
import com.solrino.coach.adapters.RiskTypeAdapter
import app.dallatra.com.widget.SpacesItemDecoration
import com.solrino.coach.dialogs.RiskChangeDialog
import com.solrino.coach.dialogs.RouteRiskRuleDialog
import com.solrino.coach.viewmodel.RouteViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.net.driving.bean.MarkerInfo
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.gyf.cactus.core.net.driving.bean.RiskType
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.gone
import com.velviren.core.ext.smoothScrollToPositionWithSpeed
import com.velviren.core.ext.visible
import java.io.Serializable
import kotlinx.coroutines.launch

class RouteDetailFragment : BaseFragment<FragmentRouteDetailBinding>(), PageHost {
    /**
     * Read from the arguments in initView. When it is 0 the default category is type 1, otherwise
     * type 20. It is also handed to the activity whenever a marker or an overlay is drawn.
     */
    var argType = 0
    private var appVersionType = 0

    companion object {
        const val ARG_TYPE = "arg_type"
        const val APP_VERSION_TYPE = "APP_VERSION_TYPE"

        /**
         * When type is null neither key is written, so both values read back as getInt's default
         * of 0. For example, newInstance(appVersionType = 3) gives an empty bundle and an
         * appVersionType of 0.
         */
        fun newInstance(type: Int? = null, appVersionType: Int): RouteDetailFragment {
            return RouteDetailFragment().apply {
                arguments = Bundle().apply {
                    type?.let { putInt(ARG_TYPE, it) }
                    if (type != null) {
                        putInt(APP_VERSION_TYPE, appVersionType)
                    }
                }
            }
        }
    }

    /**
     * Records of the category currently shown as a list. It is null after bindRiskType(null), and
     * the appeal button filters it.
     */
    var riskRecords: List<RecordRoute>? = null
    /**
     * Kept between calls so that initRiskType reselects the same category. It is also what the
     * rule entry and the improve button act on.
     */
    var selectedRiskType: RiskType? = null
    /**
     * Snapshot taken from RouteDetailStore in initView. Every branch that renders daily or night
     * durations reads it.
     */
    private var routeDetail: RouteDetailModel? = null

    val routeViewModel by viewModels<RouteViewModel>()

    override fun getViewBind(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentRouteDetailBinding.inflate(inflater)

    override fun getStatusLayout(): StatusLayout = mViewBinding.riskStatus

    private val mRiskTypeAdapter by lazy { RiskTypeAdapter() }
    val mRiskDetailAdapter by lazy { RiskDetailAdapter() }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // getInt returns 0 for a missing key, so a bundle without ARG_TYPE behaves like type 0.
        argType = arguments?.getInt(ARG_TYPE) ?: 0
        appVersionType = arguments?.getInt(APP_VERSION_TYPE) ?: 0
        routeDetail = RouteDetailStore.getRouteDetail()

        mViewBinding.rvRiskType.apply {
            // The count is checked so that running this again on the same RecyclerView does not
            // stack a second 6dp spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacesItemDecoration(DensityUtils.dip2px(mViewBinding.rvRiskType.context, 6.0)))
            }
            layoutManager = LinearLayoutManager(mViewBinding.rvRiskType.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mRiskTypeAdapter
        }

        mViewBinding.rvRiskDetail.apply {
            layoutManager = LinearLayoutManager(mViewBinding.rvRiskDetail.context)
            adapter = mRiskDetailAdapter
        }
    }

    override fun initListeners() {

        // Marks only the tapped record as selected and redraws the whole list before handling the
        // specific child view.
        mRiskDetailAdapter.setOnItemChildClickListener { adapter, view, position ->
            val record = adapter.data[position] as RecordRoute
            adapter.data.forEachIndexed { index, any ->
                (any as RecordRoute).isSelected = index == position
            }
            adapter.notifyDataSetChanged()
            when (view.id) {
                // Tapping the row asks the host activity to draw an overlay for this record, using
                // the shared markers list and argType.
                R.id.root_detail -> {
                    (activity as? RouteDetailActivity)?.showBehaviorOverlay(record, markers, argType)
                }

                // analyseType is the record's dangerousBehavior. addRiskMarkers may already have
                // replaced a null or 0 value with the category type.
                R.id.btn_improve -> {
                    val behaviorType = record.dangerousBehavior
                    // The token goes into the query string and into the JSON param as well.
                    val url = ApiClientManager.getWebUrl(getString(R.string.behaviour_improve))
                    startWebView(
                        "url" to (url + "?token=${DrivingPrefs.getToken()}"),
                        "fullScreen" to false,
                        "showWebTitle" to false,
                        "param" to JsonUtils.buildJsonStr(ActivityShare().apply {
                            token = DrivingPrefs.getToken()
                            analyseType = behaviorType
                            deviceId = DeviceInfo2.getDeviceId(App.instance())
                            brand = Build.BRAND + "-" + Build.MODEL
                        }),
                    )
                }
            }
        }

        // Category tap: the selection is stored and the strip scrolls before the category is
        // rendered.
        mRiskTypeAdapter.setOnItemChildClickListener { adapter, view, position ->
            val riskType = adapter.data[position] as RiskType

            // Stored before rendering so that the rule entry and the improve button act on the
            // category the user just picked.
            selectedRiskType = riskType
            scrollRiskTypeTo(position)

            // Only the tapped item ends up with isSelctedStatus true, and the redraw below shows
            // it.
            adapter.data.forEachIndexed { index, any ->
                if (any is RiskType) {
                    any.isSelctedStatus = index == position
                }
            }

            // bindRiskType renders the tapped category. The adapter is then refreshed so the new
            // selection flags are drawn, and the listener returns here.
            if (adapter.data.size >= 0) {
                bindRiskType(riskType)
                adapter.notifyDataSetChanged()
                return@setOnItemChildClickListener
            }

            adapter.data.forEachIndexed { index, any ->
                if (any is RiskType) {
                    any.isSelctedStatus = index == position
                }
            }
            mViewBinding.tvTiredTitle.text = "疲劳时长"
            mViewBinding.tvTiredContent.text = "疲劳规则"

            showFullTiredLayout()


            when (riskType.type) {
                10 -> {

                    showComplete()
                    mViewBinding.rvRiskDetail.gone()
                    mViewBinding.clTired.visible()
                    val tiredTime = riskType.tiredTime?.toInt() ?: 0
                    if (tiredTime > 0) {
                        mViewBinding.btnImprove.visible()
                    } else {
                        mViewBinding.btnImprove.gone()
                    }
                    mViewBinding.btnAppeal.gone()
                    showCenteredRuler()
                    mViewBinding.tvTiredRuler.text = singleDurationDesc
                }

                11 -> {
                    showComplete()
                    mViewBinding.rvRiskDetail.gone()
                    mViewBinding.clTired.visible()
                    val dailyTiredTime = riskType.dailyTiredTime?.toInt() ?: 0
                    val timeFormat = TimeFormatUtils.getTimeFormat(dailyTiredTime)

                    if (dailyTiredTime > 0) {
                        mViewBinding.btnImprove.visible()
                    } else {
                        mViewBinding.btnImprove.gone()
                    }
                    mViewBinding.btnAppeal.gone()
                    mViewBinding.tvTiredContent.text = timeFormat

                    val list: ArrayList<String> = arrayListOf()
                    routeDetail?.dailyDurationList?.forEach {
                        list.add(it.toInt().toString())
                    }
                    val toString = list.joinToString()
                    if (TextUtils.isEmpty(toString)) {
                        mViewBinding.tvTiredRuler.text = "当日累计驾驶超过 " + 11 + " 小时"
                    } else {
                        mViewBinding.tvTiredRuler.text = "当日累计驾驶超过 $toString 小时"
                    }
                }

                12 -> {
                    showComplete()
                    mViewBinding.rvRiskDetail.gone()
                    mViewBinding.clTired.visible()
                    val nightTime = riskType.nightTiredTime?.toInt() ?: 0
                    val timeFormat = TimeFormatUtils.getTimeFormat(nightTime)
                    if (nightTime > 0) {
                        mViewBinding.btnImprove.visible()
                    } else {
                        mViewBinding.btnImprove.gone()
                    }
                    mViewBinding.btnAppeal.gone()
                    mViewBinding.tvTiredContent.text = timeFormat


                    val timeBegin = routeDetail?.triedTimeMap?.timeBegin ?: "22:00:00"
                    val startTime = timeBegin.let { DateHelper.parseDateByPatternV2(it, "HH:mm", "HH:mm:ss") }

                    val timeEnd = routeDetail?.triedTimeMap?.timeEnd ?: "05:00:00"
                    val endTime = timeEnd.let { DateHelper.parseDateByPatternV2(it, "HH:mm", "HH:mm:ss") }

                    mViewBinding.tvTiredTitle.text = "深夜驾驶时长"
                    mViewBinding.tvTiredRulerTitle.text = "深夜驾驶时段"
                    mViewBinding.tvTiredContent.text = timeFormat
                    mViewBinding.tvTiredRuler.text = "$startTime～$endTime"
                }

                else -> {
                    mViewBinding.rvRiskDetail.visible()
                    mViewBinding.clTired.gone()

                    val list = riskType.riskList
                    riskRecords = list

                    if (list.isNullOrEmpty()) {
                        if (isBehaviorType(riskType.type)) {
                            showEmpty("暂无数据")
                        } else {
                            showEmpty("暂无风险行为")
                        }
                    } else {
                        if (riskType.type == 4) {
                            mViewBinding.btnAppeal.visible()
                        } else {
                            mViewBinding.btnAppeal.gone()
                        }
                        showComplete()
                    }
                    // 添加到地图
                    addRiskMarkers(riskType)

                    mRiskDetailAdapter.setNewData(list)
                }
            }

            adapter.notifyDataSetChanged()
        }

        // Uses the same DrivingRules lookup as updateRuleEntry. When there is no rule for the
        // selected type, nothing opens, and in that case the entry is hidden anyway.
        mViewBinding.clRuleEntry.setOnClickListener {
            val rule = DrivingRules.getRule(selectedRiskType?.type) ?: return@setOnClickListener
            RouteRiskRuleDialog.newInstance(rule).showSelf(childFragmentManager, "RouteRiskRuleDialog")
        }

        // Only types 10, 11 and 12 map to a sub type: SINGLE_DURATION, DAILY_DURATION and
        // NIGHT_DRIVING. Any other selection returns without opening a page.
        mViewBinding.btnImprove.setOnClickListener {

            val behaviorType = when (selectedRiskType?.type) {
                10 -> {
                    "SINGLE_DURATION"
                }

                11 -> {
                    "DAILY_DURATION"
                }

                12 -> {
                    "NIGHT_DRIVING"
                }

                else -> null
            } ?: return@setOnClickListener
            val url = ApiClientManager.getWebUrl(getString(R.string.behaviour_improve))
            startWebView(
                "url" to (url + "?token=${DrivingPrefs.getToken()}"),
                "fullScreen" to false,
                "showWebTitle" to false,
                "param" to JsonUtils.buildJsonStr(ActivityShare().apply {
                    token = DrivingPrefs.getToken()
                    // This path always sends 5 as analyseType and puts the category in
                    // subAnalyseType. The record path instead sends the record's own behaviour.
                    analyseType = 5
                    subAnalyseType = behaviorType
                    deviceId = DeviceInfo2.getDeviceId(App.instance())
                    brand = Build.BRAND + "-" + Build.MODEL
                }),
            )

        }

        // Only records whose appealType is 0 are passed to the dialog. If there are no records, or
        // none left with type 0, a toast is shown instead. The journey id is null when the host is
        // not a RouteDetailActivity.
        mViewBinding.btnAppeal.setOnClickListener {
            val list = riskRecords
                ?.filter {
                    val x = it.appealType == 0
                    return@filter x
                }

            if (list.isNullOrEmpty()) {
                toast("分神记录仅允许一次修改，目前已全部申诉")
                return@setOnClickListener
            }

            RiskChangeDialog.newInstance((activity as? RouteDetailActivity)?.getJourneyId(), list, AppealResultListener(this))
                .showSelf(childFragmentManager, "RiskChangeDialog")
        }
    }

    // 按参数类型写入 Intent 并打开网页
    private fun startWebView(vararg params: Pair<String, Any?>) {
        // Returns without effect once the fragment is detached from its activity.
        val activity = activity ?: return
        val intent = Intent(activity, WebViewActivity::class.java)
        // The first matching branch wins. String is tested before CharSequence, and Parcelable
        // before Serializable. A null value, or a type not listed, adds no extra.
        params.forEach { (name, value) ->
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        startActivity(intent)
    }

    /**
     * Builds and selects the category strip from the route loaded in initView.
     */
    override fun initData() {
        initRiskType(routeDetail)
    }

    /**
     * The fallback type depends on argType. For example, argType 1 with nothing selected yet gives
     * selectType 20.
     */
    private fun initRiskType(routeDetail: RouteDetailModel?) {
        val selectType = if (argType == 0) {
            selectedRiskType?.type ?: 1
        } else {
            selectedRiskType?.type ?: 20
        }
        lifecycleScope.launch {
            // Without route data the fragment clears the markers and shows the empty state through
            // bindRiskType(null).
            if (routeDetail == null) {
                bindRiskType(null)
                return@launch
            }
            mRiskTypeAdapter.setNewData(riskTypesOf(routeDetail, argType, selectType))
            val riskTypes = mRiskTypeAdapter.data.filterIsInstance<RiskType>()
            // indexOfFirst returns -1 when selectType is absent, and coerceAtLeast turns that into
            // 0. For example, types [21, 22] with selectType 20 select 21, and an empty list leads
            // to bindRiskType(null).
            val position = riskTypes.indexOfFirst { it.type == selectType }.coerceAtLeast(0)
            val riskType = riskTypes.getOrNull(position)
            riskTypes.forEachIndexed { index, item ->
                item.isSelctedStatus = index == position
            }
            // The map markers and the rule entry are refreshed by bindRiskType for this selection.
            selectedRiskType = riskType
            mRiskTypeAdapter.notifyDataSetChanged()
            scrollRiskTypeTo(position)
            bindRiskType(riskType)
        }
    }

    /**
     * Types 20 to 22 get a different empty-state message from the other list categories.
     */
    private fun isBehaviorType(type: Int?) = when (type) {
        20,
        21,
        22 -> true

        else -> false
    }

    /**
     * Used by the duration branches when their value is 0 or less. It swaps the duration panel for
     * the empty record list, with both buttons hidden.
     */
    private fun showEmptyRisk() {
        mViewBinding.btnImprove.gone()
        mViewBinding.btnAppeal.gone()
        mViewBinding.clTired.gone()
        mViewBinding.rvRiskDetail.visible()
        mRiskDetailAdapter.setNewData(null)
        showEmpty("暂无数据")
    }

    /**
     * The behaviour overlay is cleared only while resumed. onPause already clears it when the
     * fragment leaves that state.
     */
    fun bindRiskType(riskType: RiskType?) {
        if (isResumed) {
            (activity as? RouteDetailActivity)?.clearBehaviorOverlay()
        }
        // Null category: the markers and riskRecords are dropped, the rule entry is hidden and the
        // empty list is shown.
        if (riskType == null) {
            clearMarkers()
            riskRecords = null
            updateRuleEntry(null)
            mViewBinding.btnAppeal.gone()
            mViewBinding.btnImprove.gone()
            mViewBinding.clTired.gone()
            mViewBinding.rvRiskDetail.visible()
            mRiskDetailAdapter.setNewData(null)
            showEmpty()
            return
        }

        // Titles, layout and the appeal button are reset first, because the previous category may
        // have changed them, for example by centring the ruler for type 10.
        mViewBinding.tvTiredTitle.text = "疲劳时长"
        mViewBinding.tvTiredContent.text = "疲劳规则"
        mViewBinding.tvTiredRulerTitle.text = "疲劳规则"
        showFullTiredLayout()
        mViewBinding.btnAppeal.gone()
        updateRuleEntry(riskType)

        when (riskType.type) {
            // Single duration: the markers are removed, and a tiredTime of 0 or less falls back to
            // the empty state.
            10 -> {
                clearMarkers()
                showComplete()
                mViewBinding.rvRiskDetail.gone()
                mViewBinding.clTired.visible()
                val tiredTime = riskType.tiredTime?.toInt() ?: 0
                if (tiredTime <= 0) {
                    showEmptyRisk()
                    return
                }
                if (tiredTime > 0) {
                    mViewBinding.btnImprove.visible()
                } else {
                    mViewBinding.btnImprove.gone()
                }
                // Only the ruler text stays visible. It is centred in the panel and filled from
                // singleDurationDesc.
                showCenteredRuler()
                mViewBinding.tvTiredRuler.text = singleDurationDesc
            }

            // Daily duration: the content shows the formatted total, and the ruler lists the
            // route's dailyDurationList thresholds.
            11 -> {
                clearMarkers()
                showComplete()
                mViewBinding.rvRiskDetail.gone()
                mViewBinding.clTired.visible()
                val dailyTiredTime = riskType.dailyTiredTime?.toInt() ?: 0
                if (dailyTiredTime <= 0) {
                    showEmptyRisk()
                    return
                }
                val timeFormat = TimeFormatUtils.getTimeFormat(dailyTiredTime)
                if (dailyTiredTime > 0) {
                    mViewBinding.btnImprove.visible()
                } else {
                    mViewBinding.btnImprove.gone()
                }
                mViewBinding.tvTiredContent.text = timeFormat

                val list: ArrayList<String> = arrayListOf()
                routeDetail?.dailyDurationList?.forEach {
                    list.add(it.toInt().toString())
                }
                // The default ", " separator is used, so two entries give something like "8, 11".
                // A null or empty list falls back to the fixed 11.
                val toString = list.joinToString()
                if (TextUtils.isEmpty(toString)) {
                    mViewBinding.tvTiredRuler.text = "当日累计驾驶超过 " + 11 + " 小时"
                } else {
                    mViewBinding.tvTiredRuler.text = "当日累计驾驶超过 $toString 小时"
                }
            }

            // Night driving: the formatted night time is shown, and the ruler shows the start and
            // end of the period.
            12 -> {
                clearMarkers()
                showComplete()
                mViewBinding.rvRiskDetail.gone()
                mViewBinding.clTired.visible()
                val nightTime = riskType.nightTiredTime?.toInt() ?: 0
                if (nightTime <= 0) {
                    showEmptyRisk()
                    return
                }
                val timeFormat = TimeFormatUtils.getTimeFormat(nightTime)
                if (nightTime > 0) {
                    mViewBinding.btnImprove.visible()
                } else {
                    mViewBinding.btnImprove.gone()
                }

                // The defaults 22:00:00 and 05:00:00 apply when the time map or either field is
                // null. Both values are reformatted with the two patterns before display.
                val timeBegin = routeDetail?.triedTimeMap?.timeBegin ?: "22:00:00"
                val startTime = timeBegin.let { DateHelper.parseDateByPatternV2(it, "HH:mm", "HH:mm:ss") }

                val timeEnd = routeDetail?.triedTimeMap?.timeEnd ?: "05:00:00"
                val endTime = timeEnd.let { DateHelper.parseDateByPatternV2(it, "HH:mm", "HH:mm:ss") }

                mViewBinding.tvTiredTitle.text = "深夜驾驶时长"
                mViewBinding.tvTiredRulerTitle.text = "深夜驾驶时段"
                mViewBinding.tvTiredContent.text = timeFormat
                mViewBinding.tvTiredRuler.text = "$startTime～$endTime"
            }

            else -> {
                mViewBinding.btnImprove.gone()
                mViewBinding.rvRiskDetail.visible()
                mViewBinding.clTired.gone()

                val list = riskType.riskList
                riskRecords = list

                if (riskType.type == 4) {
                    if (!list.isNullOrEmpty()) {
                        mViewBinding.btnAppeal.visible()
                    }
                }

                if (list.isNullOrEmpty()) {
                    if (isBehaviorType(riskType.type)) {
                        showEmpty("暂无数据")
                    } else {
                        showEmpty("暂无风险行为")
                    }
                } else {
                    showComplete()
                }
                // 添加到地图
                addRiskMarkers(riskType)

                mRiskDetailAdapter.setNewData(list)
            }
        }
    }

    /**
     * A type without a DrivingRules entry hides the entry. Otherwise its label is built from
     * rule.name.
     */
    private fun updateRuleEntry(riskType: RiskType?) {
        val rule = DrivingRules.getRule(riskType?.type)
        if (rule == null) {
            mViewBinding.clRuleEntry.gone()
            return
        }
        mViewBinding.tvRuleEntry.text = "查看${rule.name}说明"
        mViewBinding.clRuleEntry.visible()
    }

    private fun scrollRiskTypeTo(position: Int) {
        mViewBinding.rvRiskType.run {
            smoothScrollToPositionWithSpeed(position, 5f)
        }
    }

    // 成员变量：缓存所有创建的Marker引用
    private var markers: MutableList<Marker> = mutableListOf()

    /**
     * Adds one marker per record. When a record's dangerousBehavior is null or 0 it is overwritten
     * with the category type. This changes the shared record, and the detail list's improve tap
     * later reads that value.
     */
    private fun addRiskMarkers(riskType: RiskType) {
        clearMarkers()
        riskType.riskList?.forEach { record ->
            if (record.dangerousBehavior != null) {
                if (record.dangerousBehavior == 0) {
                    record.dangerousBehavior = riskType.type
                }
            } else {
                record.dangerousBehavior = riskType.type
            }
            // The record itself is carried as info, so a tap on the marker can lead back to it.
            val markerInfo = MarkerInfo().apply {
                latitude = record.latitude
                longitude = record.longitude
                speed = record.speed
                info = record
            }
            addMarker(markerInfo)
        }
    }

    /**
     * Used only by type 10. showFullTiredLayout, called at the start of bindRiskType, undoes it.
     */
    private fun showCenteredRuler() {
        setRulerCentered(true)
        mViewBinding.tvTiredTitle.gone()
        mViewBinding.tvTiredContent.gone()
        mViewBinding.tvTiredRulerTitle.gone()
        mViewBinding.tvTiredRuler.visible()
    }

    private fun showFullTiredLayout() {
        setRulerCentered(false)
        mViewBinding.tvTiredTitle.visible()
        mViewBinding.tvTiredContent.visible()
        mViewBinding.tvTiredRulerTitle.visible()
        mViewBinding.tvTiredRuler.visible()
    }

    /**
     * Centred mode pins the ruler to the parent's start, top and bottom. Otherwise it sits after
     * the ruler title and lines up with its top.
     */
    private fun setRulerCentered(centered: Boolean) {
        val params = mViewBinding.tvTiredRuler.layoutParams as ConstraintLayout.LayoutParams
        if (centered) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.startToEnd = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            params.verticalBias = 0.5f
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.UNSET
            params.startToEnd = R.id.tv_tired_ruler_title
            params.topToTop = R.id.tv_tired_ruler_title
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            params.topToBottom = ConstraintLayout.LayoutParams.UNSET
            params.verticalBias = 0.5f
        }
        // The params are assigned back so the view lays itself out again with the changed
        // constraints.
        mViewBinding.tvTiredRuler.layoutParams = params
    }

    /**
     * Markers are hidden rather than removed, so onResume can show the same objects again.
     */
    override fun onPause() {
        markers.forEach {
            it?.isVisible = false
        }
        (activity as? RouteDetailActivity)?.clearBehaviorOverlay()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        markers.forEach {
            it?.isVisible = true
        }
    }

    /**
     * Removes the markers from the map before the view goes, and empties the list.
     */
    override fun onDestroyView() {
        clearMarkers()
        super.onDestroyView()
    }

    /**
     * Does nothing unless the host is a RouteDetailActivity. Afterwards the last entry in markers
     * takes its visibility from isResumed, so a marker added while paused stays hidden.
     */
    fun addMarker(info: MarkerInfo) {
        if (activity is RouteDetailActivity) {
            (activity as RouteDetailActivity).addMark(info, markers, argType)
            // 给新添加的Marker设置可见性
            markers.lastOrNull()?.isVisible = isResumed
        }
    }

    // 清空所有Marker的方法
    fun clearMarkers() {
        // Removes every marker from the map and empties the list. The overlay is also cleared, but
        // only while resumed.
        if (isResumed) {
            (activity as? RouteDetailActivity)?.clearBehaviorOverlay()
        }
        markers.forEach { it?.remove() }
        markers.clear()
    }

    /**
     * Gives an empty string when the route, its time map or the description is missing.
     */
    private val singleDurationDesc: String
        get() = routeDetail?.triedTimeMap?.singleDurationDesc.orEmpty()
}
