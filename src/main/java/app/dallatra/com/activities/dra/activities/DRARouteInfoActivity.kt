/*
 * Shows one recorded driving event on a Baidu map, read entirely from the launching intent's
 * extras. onCreate reads the extras, centres and marks the map on the event point, then fills the
 * time, address, behaviour type, G value and speed labels. The right title text reflects the
 * appeal state, and tapping it opens a complaint dialog. The map view's lifecycle calls are
 * forwarded from this activity's own lifecycle methods.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraRountInfoBinding
import app.dallatra.com.dialogs.ComplainDialog
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isValid
import app.dallatra.com.utils.TimeFormat
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.concurrent.TimeUnit

/**
 * 地图详情
 */
class DRARouteInfoActivity : BaseActivity<ActivityDraRountInfoBinding>() {

    /**
     * Cached from mapView on first creation; when it stays null, the safe calls below skip both
     * the camera animation and the marker.
     */
    private var map: BaiduMap? = null

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }

    /**
     * Read in showComplainDialog; while true, the complaint dialog is not shown.
     */
    private var complaintSent = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // With no extras there is nothing to display, so the activity finishes before touching
            // the binding or the map.
            val bundle = intent.extras ?: run {
                this.finish()
                return
            }

            getTvMainRightTitle()?.visibility = View.GONE
            with(binding!!) {
                // The map view must get onCreate before its map is read or configured below.
                mapView?.onCreate(this@DRARouteInfoActivity, savedInstanceState)
                if (map == null) {
                    map = mapView?.map
                }
                mapView?.showScaleControl(false)
                mapView?.showZoomControls(false)
                // If the map view has two or more children, the second is hidden when it is an
                // ImageView or ZoomControls; with zero or one child nothing changes.
                val zoom = mapView?.childCount ?: 0
                if (zoom > 1) {
                    val child = mapView?.getChildAt(1)
                    if (child is ImageView || child is ZoomControls) {
                        child.visibility = View.INVISIBLE
                    }
                }
                val id = bundle.getString("id")
                val latitude = bundle.getString("latitude")
                val longitude = bundle.getString("longitude")
                val happenTime = bundle.getString("happenTime")
                val address = bundle.getString("address")
                // The -1 defaults fall through to the else branches below, giving an empty type
                // label and the plain appeal title. The reason is read under the key
                // "appealReson".
                val dangerousBehavior = bundle.getInt("dangerousBehavior", -1)
                val isAppeal = bundle.getInt("isAppeal", -1)
                val appealReason = bundle.getInt("appealReson", -1)
                val callTime = bundle.getInt("callTime", 0)
                val speed = bundle.getString("speed", "")
                val limitSpeed = bundle.getString("limitSpeed", "")
                val gValue = bundle.getString("gValue", "")
                // Missing coordinates default to 0.0. A non-numeric string throws
                // NumberFormatException, which the outer catch swallows, leaving the screen only
                // partly filled.
                val latLng = LatLng(latitude?.toDouble() ?: 0.0, longitude?.toDouble() ?: 0.0)
                val builder = MapStatus.Builder()
                builder.target(latLng).zoom(17f)
                builder.overlook(0f)
                // Because the same builder is reused, this update still carries zoom 17 and
                // overlook 0, not just the target.
                val mapUpdate = MapStatusUpdateFactory.newMapStatus(builder.target(latLng).build())
                map?.animateMapStatus(mapUpdate)
                addMarker(map, latLng.latitude, latLng.longitude)
                tvMapTime.text = "时间：" + if (happenTime.isValid()) happenTime else ""
                if (address != null && !TextUtils.isEmpty(address)) {
                    tvAddress.text = "地点：" + address
                } else {
                    tvAddress.text = "地点：未知"
                }
                // Only isAppeal 2 shows a result: reason 1 or 2 picks a verdict text, and any
                // other reason shows the in-progress text. Every other isAppeal value shows the
                // appeal action text.
                when (isAppeal) {
                    2 -> {
                        when (appealReason) {
                            1 -> {
                                getTvMainRightTitle()?.text = "申诉成功"
                            }

                            2 -> {
                                getTvMainRightTitle()?.text = "申诉驳回"
                            }

                            else -> {
                                getTvMainRightTitle()?.text = "处理中"
                            }
                        }
                    }

                    else -> {
                        getTvMainRightTitle()?.text = "申诉"
                    }
                }
                // Codes 7 and 8 add the call duration only when callTime > 0, e.g. callTime 0
                // gives just the bare label. Codes outside 0–9 leave the type blank.
                val type = when (dangerousBehavior) {
                    0 -> "正常"
                    1 -> "急刹车"
                    2 -> "急加速"
                    3 -> "急转弯"
                    4 -> "分神(解锁手机)"
                    5 -> "超速"
                    6 -> "紧急制动"
                    7 -> if (callTime > 0) "分神(接电话 " + TimeFormat.formatDuration(callTime) + ")" else "分神(接电话)"
                    8 -> if (callTime > 0) "分神(打电话 " + TimeFormat.formatDuration(callTime) + ")" else "分神(打电话)"
                    9 -> "分神(触碰手机)"
                    else -> ""
                }
                tvType.text = "类型：" + type
                // A G value of "1.234" is shown as "1.23g". An empty or non-positive value hides
                // clG and view4. A non-numeric value throws into the outer catch.
                if (!TextUtils.isEmpty(gValue) && gValue.toFloat() > 0.0) {
                    tvG?.text = "G 值：" + String.format("%.2f", gValue.toFloat()) + "g"
                    clG?.visibility = View.VISIBLE
                    view4?.visibility = View.VISIBLE
                } else {
                    clG?.visibility = View.GONE
                    view4?.visibility = View.GONE
                }
                if (speed.isValid()) {
                    var limit = ""
                    // 5 = speeding
                    if (limitSpeed.isValid() && dangerousBehavior == 5) {
                        // split(".")[0] truncates rather than rounds, so "72.8" becomes "72". The
                        // limit is appended only for code 5.
                        limit = "（限速：" + limitSpeed!!.split(".")[0] + " km/h）"
                    }
                    tvSpeed.text = "速度：" + speed!!.split(".")[0] + " km/h $limit"
                }
                // throttleFirst drops further taps within one second of a handled tap. The handler
                // uses the isAppeal and dangerousBehavior values read above.
                ViewClicks.clicks(getTvMainRightTitle()).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
                    showComplainDialog(isAppeal, this@DRARouteInfoActivity, dangerousBehavior, it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getTitleTitle(): String = "地图详情"

    /**
     * 显示投诉弹窗
     */
    private fun showComplainDialog(
        isAppeal: Int,
        activity: DRARouteInfoActivity,
        dangerousBehavior: Int,
        it: Any?
    ) {
        // The dialog opens only when the appeal is not already decided (isAppeal != 2) and
        // complaintSent is false. Each opening gets a fresh ComplainListener.
        if (isAppeal != 2) {
            if (!complaintSent) {
                // 显示弹窗
                ComplainDialog.newInstance(
                    dangerousBehavior,
                    ComplainListener()
                ).show(activity.supportFragmentManager, "ComplainDialog")
            }
        }
    }

    override fun initListeners() {}

    override fun onPause() {
        super.onPause()
        binding!!.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding!!.mapView?.onResume()
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy, while the binding is still in place.
        binding!!.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view store its own state in the same bundle that onCreate later passes back
        // to it.
        binding!!.mapView?.onSaveInstanceState(outState)
    }

    /**
     * Adds a flat marker centred on the point, with the icon drawn at half size. It does nothing
     * when map is null.
     */
    fun addMarker(map: BaiduMap?, lat: Double, lng: Double, icon: Int = R.mipmap.icon_map_address_main) {
        val ll = LatLng(lat, lng)
        val bitmapDescriptor = BitmapDescriptorFactory.fromResource(icon)
        val option = MarkerOptions().flat(true)
            .position(ll)
            .anchor(0.5f, 0.5f)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .icon(bitmapDescriptor)
        map?.addOverlay(option)
    }

}
