/*
 * Shows one recorded driving event on a Baidu map. onCreate reads the event fields from the
 * launching intent's extras, centres the map on the event's coordinates and places a marker there
 * through addMarker. It then fills the time, address, type, G-value and speed labels. The
 * lifecycle overrides pass create, pause, resume, save and destroy on to the map view. All parsing
 * and label filling sits in one try block, so any exception stops filling at that point and only
 * prints its stack trace.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ZoomControls
import androidx.annotation.DrawableRes
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraRountInfoBinding
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isValid
import app.dallatra.com.utils.TimeFormat

class DARARouteInfoActivity : BaseActivity<ActivityDraRountInfoBinding>() {

    /**
     * Read from the map view once in onCreate and null before that; addMarker and animateMapStatus
     * take it as nullable.
     */
    private var baiduMap: BaiduMap? = null

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Without extras there is nothing to show, so the activity finishes and returns before
            // the map view is created.
            val data = intent.extras ?: run {
                finish()
                return
            }

            // The map view must get onCreate before its map is read and before the later onResume,
            // onPause and onDestroy calls are passed on to it.
            mViewBinding.mapView.onCreate(this, savedInstanceState)
            if (baiduMap == null) {
                baiduMap = mViewBinding.mapView.map
            }
            mViewBinding.mapView.apply {
                // 隐藏缩放控制器
                showScaleControl(false)
                showZoomControls(false)
                // The API calls above hide the scale and zoom controls; in addition, the child at
                // index 1 is made invisible if it is an ImageView or ZoomControls. The childCount
                // check keeps getChildAt in range.
                if (childCount > 1) {
                    val view = getChildAt(1)
                    if (view is ImageView || view is ZoomControls) {
                        view.visibility = View.INVISIBLE
                    }
                }
            }

            val latitude = data.getString("latitude")
            val longitude = data.getString("longitude")
            val happenTime = data.getString("happenTime")
            val address = data.getString("address")
            val dangerousBehavior = data.getInt("dangerousBehavior", -1)
            val callTime = data.getInt("callTime", 0)
            val speed = data.getString("speed", "")
            val limitSpeed = data.getString("limitSpeed", "")
            val gValue = data.getString("gValue", "")

            // A missing coordinate falls back to 0.0. A non-numeric string throws
            // NumberFormatException, which the outer catch absorbs, so no labels are filled.
            val latLng = LatLng(
                latitude?.toDouble() ?: 0.00,
                longitude?.toDouble() ?: 0.00
            )
            val builder = MapStatus.Builder()
            // Zoom 17 and overlook 0 go on the same builder, so the status built below carries
            // them along with the target, which is set again with the same point.
            builder.target(latLng).zoom(17f)
            builder.overlook(0f)
            val mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.target(latLng).build())
            baiduMap?.animateMapStatus(mapStatusUpdate)
            addMarker(baiduMap, latLng.latitude, latLng.longitude)

            mViewBinding.tvMapTime.text = "时间：${if (!isValid(happenTime)) "" else happenTime}"
            // A null or empty address shows the unknown placeholder rather than a blank label.
            if (address.isNullOrEmpty().not()) {
                mViewBinding.tvAddress.text = "地点：$address"
            }else{
                mViewBinding.tvAddress.text = "地点：未知"
            }
            // Codes 0 to 9 map to fixed labels. Any other code, including the default -1 for a
            // missing extra, gives an empty type. For codes 7 and 8, a positive callTime adds its
            // formatted duration.
            mViewBinding.tvType.text = "类型：${
                when (dangerousBehavior) {
                    0 -> {
                        "正常"
                    }

                    1 -> {
                        "急刹车"
                    }

                    2 -> {
                        "急加速"
                    }

                    3 -> {
                        "急转弯"
                    }

                    4 -> {
                        "分神(解锁手机)"
                    }

                    5 -> {
                        "超速"
                    }

                    6 -> {
                        "紧急制动"
                    }

                    7 -> {
                        if (callTime > 0) "分神(接电话 ${TimeFormat.formatDuration(callTime)})"
                        else "分神(接电话)"
                    }

                    8 -> {
                        if (callTime > 0) "分神(打电话 ${TimeFormat.formatDuration(callTime)})"
                        else "分神(打电话)"
                    }

                    9 -> {
                        "分神(触碰手机)"
                    }

                    else -> {
                        ""
                    }
                }
            }"
            // The G panel and divider view4 appear only for a positive value, shown to two
            // decimals (for example "1.234" becomes "1.23g"). An empty, zero or negative value
            // hides both. These bindings are nullable, so views that are absent are skipped.
            if (gValue.isNullOrEmpty().not()) {
                if (gValue.toFloat() > 0) {
                    mViewBinding.tvG?.text = "G 值：${"%.2f".format(gValue.toFloat())}g"
                    mViewBinding.clG?.visibility = View.VISIBLE
                    mViewBinding.view4?.visibility = View.VISIBLE
                } else {
                    mViewBinding.clG?.visibility = View.GONE
                    mViewBinding.view4?.visibility = View.GONE
                }
            } else {
                mViewBinding.clG?.visibility = View.GONE
                mViewBinding.view4?.visibility = View.GONE
            }
            // Without a valid speed, the speed label keeps its layout text.
            if (!isValid(speed)) {
                return
            }
            // The limit is added only for code 5. Both numbers are cut at the first dot, so "80.6"
            // shows as "80", not rounded up.
            val unitLimitSpeed = if (isValid(limitSpeed) && dangerousBehavior == 5) {
                "（限速：${limitSpeed!!.split(".")[0]} km/h）"
            } else {
                ""
            }
            mViewBinding.tvSpeed.text = "速度：${speed!!.split(".")[0]} km/h $unitLimitSpeed"
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListeners() {
    }

    override fun initData() {

    }

    /**
     * 生成marker图标
     * @param resID 图片资源
     */
    fun addMarker(
        aMap: BaiduMap?,
        latitude: Double, longitude: Double,
        @DrawableRes resID: Int = R.mipmap.icon_map_address_main
    ) {
        val latLng = LatLng(latitude, longitude)
        val bitmap = BitmapDescriptorFactory.fromResource(resID)
        // Anchor 0.5,0.5 centres the icon on the coordinate, and both scales draw it at half its
        // bitmap size.
        val options = MarkerOptions()
            .flat(true) // 设置marker平贴地图效果
            .position(latLng) // 设置marker的位置
            .anchor(0.5f, 0.5f)
            .scaleX(0.5f)
            .scaleY(0.5f)
            .icon(bitmap)
        // With a null map, no marker is added.
        aMap?.addOverlay(options)
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy, while the binding is still reachable.
        mViewBinding.mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view's state goes into the same bundle that mapView.onCreate receives when the
        // activity is recreated.
        mViewBinding.mapView?.onSaveInstanceState(outState)
    }

    override fun isMainColor(): Boolean = true

    override fun getTitleTitle(): String = "地图详情"

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

}
