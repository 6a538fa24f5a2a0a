/*
 * Shows one recorded drive on a map. initView builds the map, and once the map finishes loading it
 * asks the view model for the record matching the intent's id. Each observed record redraws the
 * route from points at speed 7 or more, fills the header from the "route" JSON extra, and builds
 * six filter tabs: one for all risk events plus one per category. Each event becomes a MarkerInfo
 * kept in a per-category list, and its marker Overlay is kept in overlays so that a tab click can
 * remove exactly those markers and redraw one category. Tapping a marker opens a RouteDialog, and
 * tapping the map toasts the speed of the last track point within 100 m.
 */
package app.dallatra.com.activities.dra.activities

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DangerousTypeAdapter
import app.dallatra.com.bean.DangerousBean
import app.dallatra.com.bean.MarkerInfo
import app.dallatra.com.bean.dra.DRADetailRecord
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.bean.dra.DRARecordRoute
import com.gyf.cactus.core.net.driving.bean.Point
import app.dallatra.com.databinding.ActivityDraDrivesDetailBinding
import app.dallatra.com.dialogs.RouteDialog
import app.dallatra.com.utils.AssetUtils
import app.dallatra.com.utils.DensityUtils
import app.dallatra.com.utils.NumberUtils
import app.dallatra.com.utils.TravelPointManager
import app.dallatra.com.viewmodel.DraViewModel
import app.dallatra.com.widget.GridDecoration
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.TextureMapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.formatDisplay
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.core.ext.showToast
import com.velviren.stepcounter.utils.DateUtils
import app.dallatra.com.utils.TimeFormat
import app.dallatra.com.utils.RecordHolder

class DRADrivesDetailActivity : BaseActivity<ActivityDraDrivesDetailBinding>() {

    /**
     * Created by initMap; null until then, which is why every use goes through ?. and why the
     * lifecycle overrides below forward to it conditionally.
     */
    private var mapView: TextureMapView? = null
    /**
     * Taken from mapView.map in initMap; initListeners and handleRecord do nothing with it while
     * it is still null.
     */
    private var baiduMap: BaiduMap? = null
    private val viewModel: DraViewModel by viewModels()
    /**
     * Long extra "id", defaulting to -1 when absent, converted to Int because loadDetailRecord
     * takes that type.
     */
    private val intentId by lazy {
        intent.getLongExtra("id", -1).toInt()
    }
    /**
     * JSON of a DRAHomeJourney, parsed only in renderJourney; a null or empty string leaves the
     * header texts unset.
     */
    private val routeData by lazy {
        intent.getStringExtra("route")
    }
    /**
     * Holds every Overlay returned by addMarker, and only addMarker appends to it, so
     * removeOverLays in onDangerousTypeClick takes off risk markers and leaves the drawn route
     * alone.
     */
    private var overlays = mutableListOf<Overlay?>()
    private val travelPointManager by lazy { TravelPointManager() }
    private val dangerousTypeAdapter by lazy { DangerousTypeAdapter() }

    private var detailRecord: DRADetailRecord? = null

    /**
     * Each new value posted by the view model runs handleRecord again, so the same screen can be
     * redrawn more than once.
     */
    override fun initData() {

        viewModel.detailRecord.observe(this) { data ->
            handleRecord(data)
        }
    }

    /**
     * A null record only hides the loading frame; otherwise the map is cleared before the route
     * and markers are drawn, so nothing from an earlier emission stays on screen.
     */
    private fun handleRecord(data: DRADetailRecord?) = binding.run {
        flMapLoading.hide()
        data?.also {
            detailRecord = it
            baiduMap?.clear()
            // Keeps every track point, including those under the speed cut that drawJourney
            // applies, for the map-click speed lookup.
            points = it.pointOssVo?.records
            drawJourney(it.pointOssVo?.records)
            // Publishes the record through the shared RecordHolder object.
            RecordHolder.record = it
            renderJourney(routeData, it)
            val brakesList = it.brakesList ?: emptyList()
            val quickTurnList = it.quickTurnList ?: emptyList()
            val distractionList = it.distractionList ?: emptyList()
            val overSpeedList = it.overSpeedList ?: emptyList()
            val rapidlyAccelerateList = it.rapidlyAccelerateList ?: emptyList()
            // Concatenates the categories in the order brakes, quick turns, distraction,
            // overspeed, acceleration; for example, 2 brakes and 3 overspeeds give the all tab a
            // count of 5.
            val allList = arrayListOf<DRARecordRoute>()
            val dangerousList = arrayListOf<DangerousBean>()
            allList.addAll(brakesList)
            allList.addAll(quickTurnList)
            allList.addAll(distractionList)
            allList.addAll(overSpeedList)
            allList.addAll(rapidlyAccelerateList)
            // The selection indicator appears only when the drive has at least one risk event.
            if (allList.isNotEmpty()) {
                indicator.show()
            } else {
                indicator.hide()
            }
            // Tabs are added in the order all, brake, acceleration, turn, overspeed, distraction,
            // so each tab's type equals its list position; onDangerousTypeClick matches on type
            // and moves the indicator by position. Only the all tab can start selected, and only
            // when it has events.
            dangerousList.add(DangerousBean().apply {
                type = 0
                num = allList.size
                icon = R.mipmap.ic_route_all
                defaultIcon = R.mipmap.ic_route_all_default
                numBg = R.drawable.shape_route_all
                datas = allList
                text = "全部"
                isSelected = allList.isNotEmpty()
            })
            dangerousList.add(DangerousBean().apply {
                type = 1
                num = brakesList.size
                icon = R.mipmap.ic_route_brake
                defaultIcon = R.mipmap.ic_route_brake_default
                numBg = R.drawable.shape_route_brake
                datas = brakesList
                text = "急刹"
                isSelected = false
            })
            dangerousList.add(DangerousBean().apply {
                type = 2
                num = rapidlyAccelerateList.size
                icon = R.mipmap.ic_route_acc
                defaultIcon = R.mipmap.ic_route_acc_default
                numBg = R.drawable.shape_route_acc
                datas = rapidlyAccelerateList
                text = "急加"
                isSelected = false
            })
            dangerousList.add(DangerousBean().apply {
                type = 3
                num = quickTurnList.size
                icon = R.mipmap.ic_route_angle
                defaultIcon = R.mipmap.ic_route_angle_default
                numBg = R.drawable.shape_route_angle
                datas = quickTurnList
                text = "急转"
                isSelected = false
            })
            dangerousList.add(DangerousBean().apply {
                type = 4
                num = overSpeedList.size
                icon = R.mipmap.ic_route_overspeed
                defaultIcon = R.mipmap.ic_route_overspeed_default
                numBg = R.drawable.shape_route_overspeed
                datas = overSpeedList
                text = "超速"
                isSelected = false
            })
            dangerousList.add(DangerousBean().apply {
                type = 5
                num = distractionList.size
                icon = R.mipmap.ic_route_phone
                defaultIcon = R.mipmap.ic_route_phone_default
                numBg = R.drawable.shape_route_phone
                datas = distractionList
                text = "分神"
                isSelected = false
            })
            dangerousTypeAdapter.setNewData(dangerousList)
            // The per-category lists are replaced rather than appended to, so a second emission
            // does not double the markers.
            val markers = arrayListOf<MarkerInfo>()
            brakeMarkers = arrayListOf()
            quickTurnMarkers = arrayListOf()
            overSpeedMarkers = arrayListOf()
            distractionMarkers = arrayListOf()
            rapidAccelerateMarkers = arrayListOf()
            // Each loop wraps an event in a MarkerInfo carrying its category's arrow icon and the
            // event itself, which later feeds the dialog. The same object goes into both the
            // category list and the combined list.
            for (item in brakesList) {
                val mark = MarkerInfo()
                mark.latitude = item.latitude
                mark.longitude = item.longitude
                mark.speed = item.speed
                mark.info = item
                mark.localRes = R.mipmap.ic_route_brake_arrow
                brakeMarkers?.add(mark)
                markers.add(mark)
            }
            for (item in quickTurnList) {
                val mark = MarkerInfo()
                mark.latitude = item.latitude
                mark.longitude = item.longitude
                mark.speed = item.speed
                mark.info = item
                mark.localRes = R.mipmap.ic_route_angle_arrow
                quickTurnMarkers?.add(mark)
                markers.add(mark)
            }
            for (item in overSpeedList) {
                val mark = MarkerInfo()
                mark.latitude = item.latitude
                mark.longitude = item.longitude
                mark.speed = item.speed
                mark.info = item
                mark.localRes = R.mipmap.ic_route_overspeed_arrow
                overSpeedMarkers?.add(mark)
                markers.add(mark)
            }
            for (item in distractionList) {
                val mark = MarkerInfo()
                mark.latitude = item.latitude
                mark.longitude = item.longitude
                mark.speed = item.speed
                mark.info = item
                mark.localRes = R.mipmap.ic_route_phone_arrow
                distractionMarkers?.add(mark)
                markers.add(mark)
            }
            for (item in rapidlyAccelerateList) {
                val mark = MarkerInfo()
                mark.latitude = item.latitude
                mark.longitude = item.longitude
                mark.speed = item.speed
                mark.info = item
                mark.localRes = R.mipmap.ic_route_acc_arrow
                rapidAccelerateMarkers?.add(mark)
                markers.add(mark)
            }
            // allMarkers follows loop order (brakes, turns, overspeed, distraction, acceleration),
            // which differs from allList's order; only the set of markers matters for drawing.
            allMarkers = markers
            // On load every marker is drawn, which matches the all tab being selected.
            for (item in markers) {
                addMarker(baiduMap, item)
            }
        }
    }

    /**
     * Keeps only points with speed of at least 7; speeds 3, 8, 10, 5 keep two points, which become
     * both the polyline and its start and end. With none kept, start and end are null. x is used
     * as latitude and y as longitude.
     */
    private fun drawJourney(list: List<Point>?) {
        val points = arrayListOf<LatLng>()
        list?.forEach {
            if (it.speed >= 7) {
                points.add(LatLng(it.x, it.y))
            }
        }
        val start = if (points.isNotEmpty()) points.first() else null
        val end = if (points.isNotEmpty()) points.last() else null
        travelPointManager.drawRoute(baiduMap, start, end, points) {
        }
    }

    /**
     * Builds a fresh TextureMapView on each call and empties the container first, so the container
     * only ever holds one map view.
     */
    private fun initMap(reampSize: Boolean = false) {
        mapView = TextureMapView(this)
        mapView?.onCreate(this, null)
        binding.mapContainer.removeAllViews()
        binding.mapContainer.addView(mapView)
        // Path to a custom style file from assets, applied just below through
        // setMapCustomStylePath and setMapCustomStyleEnable.
        val style = AssetUtils.getAssetFilePath(this, "baiduMap3.sty")
        baiduMap = mapView?.map
        mapView?.run {
            showScaleControl(true)
            showZoomControls(true)
            map.uiSettings?.setAllGesturesEnabled(true)
            this.setMapCustomStylePath(style)
            this.setMapCustomStyleEnable(true)
        }
        // Makes the map view's child at index 1 invisible, but only when that child is an
        // ImageView or ZoomControls; other children and layouts are left as they are.
        if ((mapView?.childCount ?: 0) > 1) {
            val child = mapView?.getChildAt(1)
            if (child is ImageView || child is ZoomControls) {
                child?.visibility = View.INVISIBLE
            }
        }

        mapView?.run {
            map?.let {
                // NORMAL mode with the direction flag on and a null custom icon, so the SDK draws
                // its default location marker.
                val config = MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL,
                    true,
                    null
                )
                it.uiSettings.setAllGesturesEnabled(true)
                it.setMyLocationConfiguration(config)
                // The record is requested only after the map has loaded, so that clear, drawRoute
                // and addOverlay act on a ready map.
                it.setOnMapLoadedCallback {
                    onMapLoaded()
                }
            }
        }
    }

    /**
     * Shows the loading frame here; handleRecord hides it whether or not the record is null.
     */
    private fun onMapLoaded() {
        binding.flMapLoading.show()
        viewModel.loadDetailRecord(intentId)
    }

    /**
     * Fills the header only from routeData. Distance is rounded to one decimal (12.345 gives 12.3)
     * and shown with the kilometre unit; a missing distance or duration becomes 0.
     */
    private fun renderJourney(routeData: String?, detailRecord: DRADetailRecord) {
        if (!TextUtils.isEmpty(routeData)) {
            val journey = Gson().fromJson(routeData, DRAHomeJourney::class.java)
            binding.tvJourneyStart.text = journey.startingPoint
            binding.tvJourneyEnd.text = journey.endPoint
            val distance = journey.distance ?: 0.0
            val roundedDistance = formatDisplay(NumberUtils.round(distance, 1))
            val distanceText = "${roundedDistance}公里"
            binding.tvDistance.text = distanceText
            val time = (journey.duration ?: 0).toLong()
            val fastTime = TimeFormat.formatDuration(time)
            // If formatting the start time yields an empty string, the raw startTime text is shown
            // instead.
            val startTime = DateUtils.formatDate(journey.startTime ?: "", "yyyy.MM.dd HH:mm")
            if (TextUtils.isEmpty(startTime)) {
                binding.tvStartTime.text = journey.startTime
            } else {
                binding.tvStartTime.text = startTime
            }
            binding.tvTime.text = fastTime

        }
    }

    /**
     * Reads back the "info" and "riskRes" keys that addMarker stored in the marker's bundle. A
     * dialog opens only when info is a DRARecordRoute, and returning true consumes the click
     * either way.
     */
    private fun onMarkerClick(marker: Marker): Boolean {
        val extraInfo = marker.extraInfo
        val info = extraInfo?.getSerializable("info")
        val localRes = extraInfo?.getInt("riskRes")
        if (info is DRARecordRoute) {
            val dialog = RouteDialog.newInstance(info, localRes)
            dialog.showSafely(supportFragmentManager, "RouteDialog")
        }
        return true
    }

    /**
     * Markers for rapid acceleration events, rebuilt in handleRecord and redrawn by the tab with
     * type 2.
     */
    private var rapidAccelerateMarkers: MutableList<MarkerInfo>? = null

    /**
     * A tab whose count is zero shows a toast and returns before any overlay, selection or
     * indicator change. Otherwise every marker overlay is removed and only that tab's list is
     * redrawn. The indicator target is width*position + 10dp*position; for example, a 100 px cell,
     * 10dp = 30 px and position 2 give 260 px.
     */
    private fun onDangerousTypeClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        binding.rvDangerousType.smoothScrollToPosition(position)
        val beanChild = adapter.data[position] as DangerousBean
        val selectedNum = beanChild.num
        when (beanChild.type) {
            0 -> {
                if (selectedNum <= 0) {
                    showToast(this, "无风险行为")
                    return
                }
                baiduMap?.removeOverLays(overlays)
                overlays.clear()
                allMarkers?.forEach {
                    addMarker(baiduMap, it)
                }
            }

            1 -> {
                if (selectedNum <= 0) {
                    showToast(this, "无急刹车风险")
                    return
                }
                baiduMap?.removeOverLays(overlays)
                overlays.clear()
                brakeMarkers?.forEach {
                    addMarker(baiduMap, it)
                }
            }

            2 -> {
                if (selectedNum <= 0) {
                    showToast(this, "无急加速风险")
                    return
                }
                baiduMap?.removeOverLays(overlays)
                overlays.clear()
                rapidAccelerateMarkers?.forEach {
                    addMarker(baiduMap, it)
                }
            }

            3 -> {
                if (selectedNum <= 0) {
                    showToast(this, "无急转弯风险")
                    return
                }
                baiduMap?.removeOverLays(overlays)
                overlays.clear()
                quickTurnMarkers?.forEach {
                    addMarker(baiduMap, it)
                }
            }

            4 -> {
                if (selectedNum <= 0) {
                    showToast(this, "无超速风险")
                    return
                }
                baiduMap?.removeOverLays(overlays)
                overlays.clear()
                overSpeedMarkers?.forEach {
                    addMarker(baiduMap, it)
                }
            }

            5 -> {
                if (selectedNum <= 0) {
                    showToast(this, "无分神风险")
                    return
                }
                baiduMap?.removeOverLays(overlays)
                overlays.clear()
                distractionMarkers?.forEach {
                    addMarker(baiduMap, it)
                }
            }
        }
        // Only the clicked index stays selected; the whole adapter is refreshed because the
        // previous selection can be at any position.
        val data = adapter.data
        data.forEachIndexed { index, any ->
            (any as DangerousBean).isSelected = position == index
        }
        adapter.notifyDataSetChanged()
        val cellWidth = view.measuredWidth.toFloat() * position + DensityUtils.dp2px(this, 10.0) * position
        // Starts from the indicator's current translationX, so a click during a running animation
        // continues from wherever the indicator is.
        val animator = ValueAnimator.ofFloat(binding.indicator.translationX, cellWidth)
        animator.addUpdateListener { onIndicatorAnimate(it) }
        animator.duration = 200
        animator.start()
    }

    /**
     * Applies each animated float to the indicator; the cast holds because the animator was built
     * with ofFloat.
     */
    private fun onIndicatorAnimate(value: ValueAnimator) {
        binding.indicator.translationX = value.animatedValue as Float
    }

    /**
     * 风险行为
     */
    private var allMarkers: MutableList<MarkerInfo>? = null
    /**
     * Per-category marker lists filled in handleRecord and used by the tabs with types 1, 3, 4 and
     * 5; null until the first record arrives, in which case those tabs draw nothing.
     */
    private var brakeMarkers: MutableList<MarkerInfo>? = null
    private var quickTurnMarkers: MutableList<MarkerInfo>? = null
    private var overSpeedMarkers: MutableList<MarkerInfo>? = null
    private var distractionMarkers: MutableList<MarkerInfo>? = null


    private fun addMarker(map: BaiduMap?, item: MarkerInfo?) {
        val latitudeText = item?.latitude
        val longitudeText = item?.longitude
        if (latitudeText != null && longitudeText != null) {
            if (!TextUtils.isEmpty(latitudeText) && !TextUtils.isEmpty(longitudeText)) {
                val latitude = latitudeText.toDouble()
                val longitude = longitudeText.toDouble()
                val view = layoutInflater.inflate(R.layout.layout_rra_marker, null)
                val ivMarkBg = view.findViewById<AppCompatImageView>(R.id.ic_mark_bg)
                ivMarkBg.setImageResource(item.localRes)
                val markerIcon = BitmapDescriptorFactory.fromView(view)
                val latLng = LatLng(latitude, longitude)
                val bundle = Bundle()
                bundle.putSerializable("info", item.info)
                bundle.putInt("riskRes", item.localRes)
                val markerOptions = MarkerOptions()
                    .position(latLng)
                    .icon(markerIcon)
                    .extraInfo(bundle)
                val overlay = map?.addOverlay(markerOptions)
                overlays.add(overlay)
            }
        }
    }
    /**
     * initMap runs first so baiduMap exists before initListeners uses it. The grid has 6 columns,
     * one per tab, and the spacing decoration is added only when none is present so it cannot
     * stack.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initMap()
        binding.rvDangerousType.run {
            layoutManager = GridLayoutManager(this@DRADrivesDetailActivity, 6)
            if (itemDecorationCount == 0) {
                val gridDecoration = GridDecoration(6, DensityUtils.dp2px(this@DRADrivesDetailActivity, 10.0))
                addItemDecoration(gridDecoration)
            }
            adapter = dangerousTypeAdapter
        }
    }

    /**
     * Listeners attach only if initMap has already set baiduMap; the ?. calls skip them otherwise.
     */
    override fun initListeners() {
        baiduMap?.setOnMarkerClickListener {
            onMarkerClick(it)
        }
        baiduMap?.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng?) {
                // Picks the last point in track order lying under 100 metres from the tap, as
                // measured by DistanceUtil; if points at 40 m and 80 m both qualify, the later one
                // in the list wins. Its speed is shown with two decimals.
                val point = points?.lastOrNull {
                    DistanceUtil.getDistance(
                        LatLng(it.x, it.y),
                        latLng
                    ) < 100
                }
                point?.also {
                    val speed = String.format("%.2f", point.speed)
                    showToast(this@DRADrivesDetailActivity, "速度：${speed}km/h")
                }
            }

            override fun onMapPoiClick(mapPoi: MapPoi?) {
            }

        })
        dangerousTypeAdapter.setOnItemClickListener { adapter, view, position ->
            onDangerousTypeClick(adapter, view, position)
        }
    }

    /**
     * Full track from the latest record, set in handleRecord and read only by the map-click
     * listener; null before any record, in which case taps show nothing.
     */
    private var points: List<Point>? = null

    /**
     * Map view resume runs after the activity's own resume.
     */
    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * Map view pause and destroy run before the matching super call, the reverse of resume.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    /**
     * Status bar colour resource supplied to BaseActivity.
     */
    override fun statusBarColor(): Int {
        return R.color.color_0C5D62
    }
    override fun getTitleTitle(): String = "记录详情"
    override fun isMainColor(): Boolean = true

}
