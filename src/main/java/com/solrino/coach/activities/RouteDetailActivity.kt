/*
 * Shows one recorded journey: a map with the driven track and tappable behavior markers, plus a
 * bottom sheet whose three tabs hold detail and rule pages. initView reads the journey type and
 * header data from RouteDataHolder.mRecords, then prepares the map and the sheet. Only once the
 * map has loaded is the detail requested by the intent's id. Each detail emission is stored,
 * builds the pager on the first pass only, and redraws the track, whose finished drawing triggers
 * a screenshot kept for sharing and for the header view. routeMarker and selectedMarker are shared
 * marker state, cleared on tab change, map tap and destroy.
 */
package com.solrino.coach.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityRouteDetailBinding
import cn.evvitra.ad.inland.util.CoordinateUtils
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.OnCarChangeListener
import cn.evvitra.ad.inland.util.RouteDataHolder
import cn.evvitra.ad.inland.util.RouteDetailStore
import cn.evvitra.ad.inland.util.toast
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.solrino.coach.base.ViewPagerAdapter
import com.solrino.coach.dialogs.CarChangeDialog
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.fragments.RouteDetailFragment
import com.solrino.coach.fragments.RouteScoreRuleFragment
import com.solrino.coach.manager.TravelPointManager
import com.solrino.coach.viewmodel.RouteViewModel
import com.solrino.coach.widget.behavior.CustomBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.MarkerInfo
import com.gyf.cactus.core.net.driving.bean.Point
import com.gyf.cactus.core.net.driving.bean.RecordRoute
import com.gyf.cactus.core.net.driving.bean.Records
import com.gyf.cactus.core.net.driving.bean.RouteDetailModel
import com.lihang.ShadowLayout
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * 行程详情页面
 */

class RouteDetailActivity() :
    BaseActivity<ActivityRouteDetailBinding>(ActivityRouteDetailBinding::inflate) {

    /**
     * Set by the journeyDetail collector and read by the map-click lookup, so taps made before the
     * first detail arrives find no point.
     */
    var routeDetail: RouteDetailModel? = null

    /**
     * Assigned in initBottomSheet; the sheet callback in initListeners is added through a safe
     * call and is only registered if this is already set.
     */
    private var sheetBehavior: CustomBottomSheetBehavior<ShadowLayout>? = null

    /**
     * 地图对象
     */
    private var aMap: AMap? = null

    /**
     * Receives the sheet's pixel height, 80% of the coordinator's height, in initBottomSheet.
     */
    private var sheetHeight = 0

    /**
     * Stays true until the map reports it has loaded, so camera moves before that never trigger a
     * screenshot.
     */
    private var initialLoad = true

    /**
     * Seeded from the holder record in initView, defaulting to 1; it blocks deletion and a second
     * switch to type 3.
     */
    var journeyType = 1// 1 自驾行程，3 智驾行程

    private val mTravelPointManager: TravelPointManager by lazy {
        TravelPointManager()
    }

    val routeViewModel: RouteViewModel by viewModels()

    /**
     * Falls back to -1 when the intent has no "id"; it is used both for the detail query and for
     * state updates.
     */
    private val id by lazy {
        intent.getIntExtra("id", -1)
    }

    fun getJourneyId(): Int = id

    /**
     * Falls back to -1; any non-zero value, including this default, makes getMarkerIcon return the
     * single stable icon.
     */
    private val appVersion by lazy {
        intent.getIntExtra("appVersion", -1)
    }

    /**
     * Info-card marker drawn at zIndex 101 above the behavior marker it describes; at most one
     * exists at a time.
     */
    private var routeMarker: Marker? = null
    /**
     * Temporary marker created only when a record had no marker in the caller's list; removed with
     * the card.
     */
    private var selectedMarker: Marker? = null

    /**
     * Latest map screenshot; the share button refuses to continue while this is null.
     */
    var snapshotBitmap: Bitmap? = null

    override fun getTitleTitle() = ""

    override fun isShowTitle() = false

    override fun initData() {
        // 行程详情
        lifecycleScope.launch {
            // repeatOnLifecycle restarts collection each time the activity reaches STARTED and
            // cancels it below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                routeViewModel.journeyDetail.collect { detail ->
                    dismissPD()
                    // A null detail still dismisses the progress dialog but changes nothing else.
                    detail ?: return@collect
                    routeDetail = detail
                    RouteDetailStore.setRouteDetail(detail)
                    // The pager is built only while no tabs exist, so later emissions just redraw
                    // the track and do not recreate the fragments.
                    if (mViewBinding.tabLayout.tabCount == 0) {
                        initViewPager()
                    }
                    drawJourney(detail.pointOssVo?.records)
                }
            }
        }

        // 修改行程类型
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A failed update shows a toast; a successful one broadcasts true through
                // RouteTypeCollector.
                routeViewModel.journeyStateResult.collect { success ->
                    dismissPD()
                    if (!success) {
                        toast("可能异常，修改失败")
                    } else RouteTypeCollector(this@RouteDetailActivity).emit(true)
                }
            }
        }

        // 删除行程
        lifecycleScope.launch { collectDeleteJourney() }

    }

    override fun initListeners() {
        // Selecting a tab removes any behavior overlay; restyling on unselect uses the layout's
        // current selection rather than the unselected tab.
        mViewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                clearBehaviorOverlay()
                updateTabStyles(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabStyles(mViewBinding.tabLayout.selectedTabPosition)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        //切换状态
        mViewBinding.routeView.bindListener {
            // State 3 goes through dialogs before any request; every other state is sent straight
            // to updateJourneyState.
            if (it == 3) {
                // 显示对话框
                val bindCarList = MainManager.getBindCarList()
                // A journey already of type 3 cannot change again; the toast appears only when
                // more than one car is bound.
                if (journeyType == 3) {
                    if (bindCarList.size > 1) {
                        toast("已变更为智驾的行程暂不支持修改")
                    }
                    return@bindListener
                }

                // With bound cars the user confirms first through BindCarConfirmListener; with
                // none, the dialog offers binding through OpenCarListListener.
                if (bindCarList.isNotEmpty()) {
                    val dialogFragmentFactory =
                        CommonDialogFragment.newInstance(
                            "您是否确定将行程修改为智驾行程，修改成功后将不支持变更？",
                            listener = BindCarConfirmListener(this, bindCarList)
                        )
                    dialogFragmentFactory.showSelf(supportFragmentManager, "CommonDialogFragment")
                } else {
                    val dialogFragmentFactory =
                        CommonDialogFragment.newInstance(
                            "您还未绑定智驾车辆，请先绑定车辆",
                            "绑定",
                            listener = OpenCarListListener(this)
                        )
                    dialogFragmentFactory.showSelf(supportFragmentManager, "CommonDialogFragment")
                }
            } else {
                // The progress dialog shown here is dismissed by the journeyStateResult collector.
                showPD()
                routeViewModel.updateJourneyState(id, it)
            }
        }

        mViewBinding.root.findViewById<View>(R.id.ll_share).setOnClickListener {
            // Sharing needs a screenshot from the track drawing or a later camera move.
            if (snapshotBitmap == null) {
                toast(resources.getString(R.string.route_30))
                return@setOnClickListener
            }
            snapshotBitmap?.apply {
                // JourneyShareActivity receives the image through RouteDataHolder rather than the
                // intent.
                RouteDataHolder.snapshotBotmap = this
            }
            Intent(this@RouteDetailActivity, JourneyShareActivity::class.java).apply {
                startActivity(this)
            }
        }

        mViewBinding.root.findViewById<View>(R.id.ll_del).setOnClickListener {
            // Deletion is refused when either the holder record's type or journeyType is 1 or 3;
            // only other types reach the confirm dialog.
            if (RouteDataHolder.mRecords?.type == 1 || journeyType == 1 || journeyType == 3 || RouteDataHolder.mRecords?.type == 3) {
                toast("自驾或智驾行程暂不支持删除")
                return@setOnClickListener
            }
            val dialogFragmentFactory =
                CommonDialogFragment.newInstance(
                    "该行程删除后将不可恢复，是否确定删除？",
                    listener = DeleteConfirmListener(this)
                )
            dialogFragmentFactory.showSelf(supportFragmentManager, "CommonDialogFragment")
        }

        // Markers carrying a RecordRoute open the info card and consume the tap; a tap on the card
        // itself is also consumed, and any other marker returns false.
        aMap?.setOnMarkerClickListener { marker ->
            val record = marker.`object` as? RecordRoute
            if (record != null) {
                showBehaviorMarker(record, marker)
                true
            } else {
                marker == routeMarker
            }
        }
        // Tapping the map first removes the card, then looks for a track point within 10 m of the
        // tap after converting its BD-09 coordinates to GCJ-02.
        aMap?.setOnMapClickListener { lng ->
            clearBehaviorOverlay()
            // 检测点击的坐标周围是否有位标点
            var point = routeDetail?.pointOssVo?.records?.findLast { p ->
                val lngArr = CoordinateUtils.bd09ToGcj02(p.x, p.y)
                // findLast means the latest matching point in the list wins when several lie
                // within 10 m.
                AMapUtils.calculateLineDistance(
                    LatLng(lngArr[0], lngArr[1]),
                    lng
                ) < 10
            }
            if (point != null) {
                point?.let {
                    // Speed is shown with two decimals, e.g. 36.456 becomes "36.46km/h".
                    toast("速度：${String.format("%.2f", it.speed)}km/h")
                }
            }
        }
        // Bottom sheet callback
        sheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Hiding is undone at once by collapsing, so the sheet cannot be swiped off
                // screen.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The sheet fits its contents while the slide offset is at most 0.7 and stops
                // fitting above that.
                sheetBehavior?.isFitToContents =
                    slideOffset <= 0.7f
            }
        })

        mViewBinding.flBack.setOnClickListener {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mImmersionBar.statusBarColor(com.velviren.core.R.color.transparent)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .titleBar(mViewBinding.clTop).init()

        // 处理行程详情页面
        val detail = RouteDataHolder.mRecords
        // A missing holder record is treated as type 1.
        journeyType = detail?.type ?: 1
        // Swiping is disabled, so pages change only through the tabs.
        mViewBinding.viewPager.isUserInputEnabled = false
        mViewBinding.routeView.bindData(detail)
        // The map is set up before the sheet; its load listener is what starts the detail request.
        initMap(savedInstanceState)
        initBottomSheet()
    }

    /**
     * 变更车辆
     */
    fun changeVehicle(list: List<BindCar>, b: Records?) {
        // More than one car opens a picker; otherwise the first car is used, so the list must not
        // be empty because first() throws on an empty list.
        val size = list.size
        if (size > 1) {
            CarChangeDialog.newInstance(listener = object : OnCarChangeListener {
                override fun changeCar(bindCar: BindCar) {
                    showPD()
                    // The record's id may be null here and is passed through unchanged with state
                    // 3.
                    routeViewModel.updateJourneyState(b?.id, 3, bindCar.vehicleId)
                }
            }).showSelf(supportFragmentManager, "CarChangeDialog")
        } else {
            showPD()
            val car = list.first()
            routeViewModel.updateJourneyState(b?.id, 3, car.vehicleId)
        }
    }

    private fun initMap(savedInstanceState: Bundle?) {
        // MapView needs onCreate with the saved state before its map is used; the lifecycle
        // methods below forward the rest.
        mViewBinding?.mapView?.onCreate(savedInstanceState)
        aMap = mViewBinding?.mapView?.map
        aMap?.apply {
            val uiSettings = uiSettings
            showBuildings(false)
            uiSettings.setLogoBottomMargin(DensityUtils.dip2px(this@RouteDetailActivity, 50.0))
            uiSettings.isScaleControlsEnabled = false // 不显示比例尺
            uiSettings.isZoomControlsEnabled = false // 不显示缩放按钮
            // Fetching the detail only after load means drawJourney always has a ready map;
            // initialLoad is cleared first so later camera moves get captured.
            setOnMapLoadedListener {
                initialLoad = false
                showPD()
                routeViewModel.queryJourneyDetail(id)
            }
            setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(position: CameraPosition?) {
                }

                // Every finished camera move after load replaces snapshotBitmap with a fresh
                // screenshot.
                override fun onCameraChangeFinish(position: CameraPosition?) {
                    DrivingLog.d("did_coach", "onCameraChangeFinish")
                    // 地图加载完成后才截图
                    if (!initialLoad) {
                        mViewBinding.mapView?.map?.getMapScreenShot(CameraScreenShotListener(this@RouteDetailActivity))
                    }
                }

            })
        }
    }

    override fun onDestroy() {
        // Overlay markers are removed before the map view is destroyed, and the shared holder
        // record is released afterwards.
        clearBehaviorOverlay()
        super.onDestroy()
        mViewBinding.mapView.onDestroy()
        RouteDataHolder.clear()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }

    /**
     * 绘制行程点
     */
    fun drawJourney(list: List<Point>?) {
        // 准备轨迹点数据
        val points = ArrayList<LatLng>()
        val timeList = ArrayList<Float>()
        list?.forEach {
            if (it.speed >= 5f) {
                val coords = CoordinateUtils.bd09ToGcj02(it.x, it.y)
                points.add(LatLng(coords[0], coords[1]))
                timeList.add(it.speed)
            }
        }
        // 没有轨迹点时起点终点为空
        val start = points.firstOrNull()
        // With no kept points, start and end are both null.
        val end = points.lastOrNull()
        mTravelPointManager.drawTravel(
            aMap,
            start,
            end, points,
            timeList
        ) {
            // Runs after drawTravel finishes, so the screenshot includes the drawn track.
            mViewBinding.mapView?.map?.getMapScreenShot(DrawJourneyScreenShotListener(this))
        }
    }

    fun addMark(
        markerInfo: MarkerInfo,
        markers: MutableList<Marker>,
        appVersion: Int
    ) {
        // Records without valid coordinates add no marker and return silently.
        val point = markerInfo.toLatLng() ?: return
        val original = BitmapFactory.decodeResource(
            resources,
            getMarkerIcon(markerInfo.info, appVersion)
        )
        // The icon is scaled to 30 dp square and anchored at its bottom center, so its tip sits on
        // the location.
        val scaledBitmap = Bitmap.createScaledBitmap(original, dp(30), dp(30), true)
        val marker = aMap?.addMarker(
            MarkerOptions()
                .anchor(0.5f, 1.0f)
                .position(point)
                .infoWindowEnable(false)
                .icon(
                    BitmapDescriptorFactory.fromBitmap(scaledBitmap)
                )
        )
        marker?.let {
            // The record is stored on the marker so the click listener and showBehaviorOverlay can
            // find it again.
            it.`object` = markerInfo.info
            markers.add(it)
        }
    }

    /**
     * 百度坐标转为地图坐标，坐标无效时返回 null
     */
    private fun MarkerInfo.toLatLng(): LatLng? {
        val lat = latitude?.toDoubleOrNull() ?: return null
        val lng = longitude?.toDoubleOrNull() ?: return null
        if (lat.isFinite() && lng.isFinite() &&
            lat in -90.0..90.0 && lng in -180.0..180.0 &&
            (lat != 0.0 || lng != 0.0)
        ) {
            val coords = CoordinateUtils.bd09ToGcj02(lat, lng)
            return LatLng(coords[0], coords[1])
        }
        return null
    }

    fun showBehaviorOverlay(
        record: RecordRoute,
        markers: List<Marker>,
        appVersion: Int
    ) {
        // Any earlier card and temporary marker are removed before a new one is chosen.
        clearBehaviorOverlay()
        // Markers are matched by identity with the record object set in addMark, not by equal
        // values.
        val targetMarker = markers.firstOrNull { it.`object` === record }
        val marker = targetMarker ?: run {
            val temp = ArrayList<Marker>()
            addMark(
                MarkerInfo().apply {
                    latitude = record.latitude
                    longitude = record.longitude
                    info = record
                },
                temp,
                appVersion
            )
            // A marker created here is remembered as selectedMarker so clearBehaviorOverlay
            // removes it later.
            temp.firstOrNull().also { selectedMarker = it }
        }

        if (marker == null) {
            toast("该行为暂无有效位置")
            return
        }
        showBehaviorMarker(record, marker)
    }


    private fun showBehaviorMarker(record: RecordRoute, marker: Marker) {
        // The previous temporary marker survives only when it is the marker being shown now.
        routeMarker?.remove()
        routeMarker = null
        if (selectedMarker != marker) {
            selectedMarker?.remove()
            selectedMarker = null
        }
        // The sheet is collapsed and the camera zoomed before the card is added at the marker's
        // position.
        updateSheetState(BottomSheetBehavior.STATE_COLLAPSED)
        zoomToSpanMarker(marker.position)
        routeMarker = aMap?.addMarker(
            MarkerOptions()
                .position(marker.position)
                .anchor(0.5f, 1.0f)
                .zIndex(101f)
                .infoWindowEnable(false)
                .icon(BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(record)))
        )
    }

    fun clearBehaviorOverlay() {
        routeMarker?.remove()
        routeMarker = null
        selectedMarker?.remove()
        selectedMarker = null
    }

    fun zoomToSpanMarker(point: LatLng) {
        mTravelPointManager.zoomToSpanMarker(aMap, point)
    }

    /**
     * Drawing coordinates are dp units on a 280-wide card, scaled to pixels through the canvas.
     * Rows are speed, then speed limit for type 5 or G value for types outside the description
     * list, then time and type. So type 5 gives 4 rows: content 4·32+20=148, total 148+10+34=192
     * units. Type 4 gives 3 rows: 116 and 160.
     */
    private fun createMarkerBitmap(record: RecordRoute): Bitmap {
        val width = 280
        val description = record.dangerousBehavior in listOf(
            4, 7, 8, 9, 20, 21, 22
        )
        val rows = buildList {
            add("速度" to "${formatValue(record.speed)} km/h")
            when (record.dangerousBehavior) {
                5 ->
                    add("限速" to "${formatValue(record.limitSpeed)} km/h")

                else -> if (!description) {
                    add("G 值" to "${formatValue(record.gravityValue)} g")
                }

            }
            add("时间" to (record.happenTime?.takeIf { it.isNotBlank() } ?: "—"))
            add("类型" to getBehaviorName(record.dangerousBehavior))
        }

        // 以下尺寸均为 dp，通过缩放画布绘制
        val rowHeight = 32
        val arrowH = 10
        val contentHeight = rows.size * rowHeight + 20
        val height = contentHeight + arrowH + 34
        val bitmap = Bitmap.createBitmap(dp(width), dp(height), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val xScale = bitmap.width.toFloat() / width.toFloat()
        // The scales equal the density apart from dp rounding, so the numbers below stay in dp.
        val yScale = bitmap.height.toFloat() / height
        canvas.scale(xScale, yScale)

        val primaryColor = getColor(R.color.color_0D5F64)
        val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            setShadowLayer(3f, 0f, 1f, 0x33000000)
        }
        canvas.drawRoundRect(
            3f,
            3f,
            width - 3f,
            contentHeight.toFloat(),
            12f,
            12f,
            cardPaint
        )
        // Only the card gets a shadow; the arrow starts 1 unit above the card's bottom edge so the
        // two shapes join without a seam.
        cardPaint.clearShadowLayer()
        val arrowPath = Path().apply {
            val center = width / 2f
            val arrowTop = contentHeight - 1f
            moveTo(center - 8f, arrowTop)
            lineTo(center + 8f, arrowTop)
            lineTo(center, contentHeight + arrowH.toFloat())
            close()
        }
        canvas.drawPath(arrowPath, cardPaint)

        rows.forEachIndexed { index, (label, value) ->
            val baseline = index * 32f + 31f
            cardPaint.typeface = Typeface.DEFAULT
            cardPaint.textSize = 13f
            cardPaint.color = getColor(R.color.color_8D9094)
            canvas.drawText(label, 18f, baseline, cardPaint)
            cardPaint.color = if (index == 0) primaryColor else Color.rgb(40, 40, 40)
            cardPaint.typeface = Typeface.create(
                Typeface.DEFAULT,
                if (index == 0) Typeface.BOLD else Typeface.NORMAL
            )
            cardPaint.textSize = if (index == 0) 17f else 13f
            // Values wider than 186 units shrink in 0.5 steps, but not below 8, so very long text
            // may still overflow.
            while (cardPaint.measureText(value) > width - 94f && cardPaint.textSize > 8f) {
                cardPaint.textSize -= 0.5f
            }
            canvas.drawText(value, 72f, baseline, cardPaint)
            if (index < rows.lastIndex) {
                cardPaint.color = getColor(R.color.color_E5E5E5)
                cardPaint.strokeWidth = 0.5f
                val y = baseline + 12f
                canvas.drawLine(18f, y, width - 18f, y, cardPaint)
            }
        }
        return bitmap
    }


    private fun getMarkerIcon(record: RecordRoute?, appVersion: Int): Int {
        // Any non-zero appVersion, including the -1 default, uses the single stable icon for every
        // record.
        if (appVersion != 0) {
            return R.mipmap.ic_stable_marker
        }
        val dangerousBehavior = record?.dangerousBehavior
        return when {
            dangerousBehavior == 2 -> R.mipmap.ic_driving_route_acc_arrow
            dangerousBehavior == 3 -> R.mipmap.ic_driving_route_angle_arrow
            dangerousBehavior == 6 -> R.mipmap.ic_driving_route_emergency_arrow
            // Overspeed with speedType 2 gets its own icon; a null record or types such as 20–22
            // fall through to the risk marker.
            dangerousBehavior == 5 -> if (record?.speedType == 2) {
                R.mipmap.ic_driving_route_continued_overspeed_arrow
            } else {
                R.mipmap.ic_driving_route_overspeed_arrow
            }

            dangerousBehavior in listOf(
                4, 7, 8, 9
            ) -> R.mipmap.ic_driving_route_phone_arrow

            dangerousBehavior in listOf(
                1, 13, 14
            ) -> R.mipmap.ic_driving_route_brake_arrow

            else -> R.mipmap.ic_risk_marker
        }
    }

    /**
     * Rounds to the nearest pixel; at density 2.75, 30 dp gives 83.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    private fun formatValue(value: Double?): String {
        // Null, NaN or infinite values show as "—"; Locale.CHINA keeps the decimal point as "."
        // whatever the device locale.
        return value?.takeIf { it.isFinite() }?.let {
            String.format(Locale.CHINA, "%.2f", it)
        } ?: "—"
    }

    private fun getBehaviorName(type: Int?): String {
        // A null or unlisted type gets the fallback label.
        return when (type) {
            1 -> "中度急刹车"
            13 -> "轻度急刹车"
            14 -> "重度急刹车"
            2 -> "急加速"
            3 -> "急转弯"
            4 -> "分神（解锁手机）"
            5 -> "超速"
            6 -> "紧急制动"
            7 -> "分神（接电话）"
            8 -> "分神（打电话）"
            9 -> "分神（触碰手机）"
            20 -> "平稳停车"
            21 -> "平稳起步"
            22 -> "平稳控速"
            else -> "未知类型"
        }
    }

    fun initViewPager() {
        // Clearing first keeps the list at exactly three fragments, in the same order as
        // tabTitles.
        fragments.clear()
        // The two RouteDetailFragment pages differ only by their index argument, 0 and 1.
        fragments.add(RouteDetailFragment.newInstance(0, appVersion))
        fragments.add(RouteDetailFragment.newInstance(1, appVersion))
        fragments.add(RouteScoreRuleFragment())
        mViewBinding.viewPager.adapter =
            ViewPagerAdapter(this, fragments)

        // 连接 TabLayout 和 ViewPager2
        TabLayoutMediator(
            mViewBinding.tabLayout, mViewBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.customView = createTabView(
                tabTitles[position]
            )
        }.attach()

        // 设置初始选中页
        mViewBinding.viewPager.setCurrentItem(0)

        // 预加载所有页面
        mViewBinding.viewPager.offscreenPageLimit = 2

        // 初始化选中状态
        updateTabStyles(0)
    }

    /**
     * Index i here must line up with tabTitles[i], which the mediator uses to label each page.
     */
    private val fragments = ArrayList<BaseFragment<*>>()
    private val tabTitles = arrayOf("风险行为", "安全行为", "得分规则")

    private fun createTabView(title: String): View {
        val view =
            LayoutInflater.from(this).inflate(R.layout.item_route_detail_tab, null)
        val titleView = view.findViewById<TextView>(R.id.tab_title)
        titleView.text = title
        return view
    }

    private fun initBottomSheet() {
        // The layout must declare CustomBottomSheetBehavior on bottomSheet, or this cast throws.
        sheetBehavior =
            BottomSheetBehavior.from<ShadowLayout>(mViewBinding.bottomSheet) as CustomBottomSheetBehavior<ShadowLayout>
        sheetBehavior?.setTargetViewPager(mViewBinding.viewPager)
        // Posted so the coordinator has been measured. For a 2000 px coordinator the sheet becomes
        // 1600 px tall with a 400 px expanded offset and a 300 dp peek.
        mViewBinding.rootCoordinator.post {
            val fullHeight = mViewBinding.rootCoordinator.height
            val peekHeight = resources.getDimensionPixelSize(com.hjq.base.R.dimen.dp_300)
            val halfExpandedRatio = 0.80f
            val halfExpandedY = (fullHeight * halfExpandedRatio).toInt()
            sheetHeight = halfExpandedY
            sheetBehavior?.peekHeight = peekHeight
            sheetBehavior?.halfExpandedRatio = halfExpandedRatio
            sheetBehavior?.expandedOffset = fullHeight - halfExpandedY
            mViewBinding.bottomSheet.layoutParams.height = halfExpandedY
            mViewBinding.bottomSheet.requestLayout()
        }
    }

    /**
     * 选中标签点击
     */
    private fun updateTabStyles(selectedPosition: Int) {
        // Tabs without a custom view are skipped; the selected one gets black bold text and a
        // visible indicator, the others a dimmed color and an invisible indicator.
        for (i in 0 until mViewBinding.tabLayout.tabCount) {
            val tab = mViewBinding.tabLayout.getTabAt(i)
            val customView = tab?.customView
            if (customView != null) {
                val titleTextView =
                    customView.findViewById<TextView>(R.id.tab_title)
                val indicatorView =
                    customView.findViewById<View>(R.id.tab_indicator)

                val isSelected = i == selectedPosition

                titleTextView?.apply {
                    setTextColor(
                        if (isSelected)
                            Color.BLACK
                        else
                            resources.getColor(com.hjq.base.R.color.black60)
                    )
                    setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                }

                indicatorView?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    fun updateSheetState(state: Int) {
        // A thin public entry point for the sheet's behavior; it does nothing until
        // initBottomSheet has run.
        sheetBehavior?.state = state
    }

    /**
     * 地图镜头变动后截屏
     */
    class CameraScreenShotListener(private val act: RouteDetailActivity) : AMap.OnMapScreenShotListener {
        override fun onMapScreenShot(bitmap: Bitmap?) {
        }

        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
            bitmap?.let {
                act.snapshotBitmap = it
            }
        }
    }

    /**
     * 绘制点后截屏
     */
    class DrawJourneyScreenShotListener(private val act: RouteDetailActivity) :
        AMap.OnMapScreenShotListener {
        override fun onMapScreenShot(bitmap: Bitmap?) {
        }

        /**
         * Besides storing the snapshot, it passes the bitmap to the header's track view and closes
         * the progress dialog.
         */
        override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
            bitmap?.apply {
                act.snapshotBitmap = this
                act.mViewBinding.routeView.bindTrack(this)
                act.dismissPD()
            }
        }
    }
}
