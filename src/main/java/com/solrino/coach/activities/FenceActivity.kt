/*
 * Shows a map with the device's position and draws a circle for each circular geofence held by the
 * driving manager. initView forwards the saved state to the MapView and makes this activity the
 * map's location source. The map then drives activate and deactivate through that interface.
 * activate builds a single-fix, high-accuracy location client whose results come back through
 * onLocationChanged to the stored map listener. The activity lifecycle callbacks forward to the
 * MapView, and onDestroy also releases the location client.
 */
package com.solrino.coach.activities

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityFenceBinding
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.amap.api.fence.GeoFence
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MyLocationStyle
import com.solrino.coach.App
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FenceActivity : BaseActivity<ActivityFenceBinding>(ActivityFenceBinding::inflate),
    LocationSource, AMapLocationListener {
    override fun getTitleTitle() = "围栏"

    override fun initView(savedInstanceState: Bundle?) {
        // The MapView must get onCreate with the saved bundle before its map is used; the resume,
        // pause, save and destroy forwards below rely on this.
        mBinding?.mapView?.onCreate(savedInstanceState)
        mBinding?.mapView?.map?.let { map->
            map.uiSettings.isRotateGesturesEnabled = false
            // zoomBy is relative, so this raises the current zoom level by 6 rather than setting
            // it to 6.
            map.moveCamera(CameraUpdateFactory.zoomBy(6f))
            setupMyLocation(map)
        }
    }

    override fun initData() {
        // fenceMap is keyed by fenceId, so a fence id already seen (a duplicate in the list or a
        // repeated initData call) does not get a second circle.
        lifecycleScope.launch {
            withContext(Dispatchers.Main){
                // If the driving manager or its fence list is null, nothing is drawn.
                MainManager.getDrivingManager()?.fenceList?.forEach { fence ->
                    if (!fenceMap.containsKey(fence.fenceId)) {
                        drawFenceIfCircle(fence)
                        fenceMap[fence.fenceId] = fence
                    }
                }
            }
        }
    }
    private fun drawFenceIfCircle(fence: GeoFence) {
        // 0 为圆形围栏
        if (fence.type == 0) {
            drawCircle(fence)
        }
    }
    private fun setupMyLocation(map: AMap) {
        map.setLocationSource(this)
        map.uiSettings.isMyLocationButtonEnabled = true
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
        // Zero alpha and zero stroke width hide the accuracy ring, so only the gps_point icon
        // marks the position.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(0f)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        map.setMyLocationStyle(myLocationStyle)
        map.isMyLocationEnabled = true
        map.setMyLocationType(AMap.LOCATION_TYPE_LOCATE)
    }

    fun initListener() {

    }

    override fun initListeners() {

    }

    override fun onDestroy() {
        mBinding?.mapView?.onDestroy()
        // Called after the MapView is destroyed so the location client is stopped and released
        // even when the map has not already deactivated it.
        deactivate()
        super.onDestroy()
    }

    override fun onResume() {
        mBinding?.mapView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mBinding?.mapView?.onPause()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding?.mapView?.onSaveInstanceState(outState)
    }

    /**
     * The listener is replaced on every call, but a client is created only when none exists. If
     * setup throws, the error is printed and a later activate retries when locationClient is still
     * null.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        locationListener = listener
        if (locationClient == null) {
            try {
                AMapLocationClient.setApiKey(DrivingPrefs.apiKey)
                locationClient = AMapLocationClient(App.instance())
                locationOption = AMapLocationClientOption()
                locationClient?.setLocationListener(this)
                locationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                // With once-location set, the client reports a single fix, so the position shown
                // updates once per activation.
                locationOption?.isOnceLocation = true
                locationClient?.setLocationOption(locationOption)
                locationClient?.startLocation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The listener is cleared first so any late callback returns early in onLocationChanged. The
     * client is nulled so the next activate builds a fresh one.
     */
    override fun deactivate() {
        locationListener = null
        if (locationClient != null) {
            locationClient?.stopLocation()
            locationClient?.onDestroy()
        }
        locationClient = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // Callbacks arriving after deactivate, or without a location, are dropped.
        if (locationListener == null || aMapLocation == null) {
            return
        }
        // An errorCode of 0 means success, and only then is the fix passed to the map. Any other
        // code is logged with its code and info.
        if (aMapLocation.errorCode == 0) {
            locationListener?.onLocationChanged(aMapLocation)
        } else {
            Log.e("AmapErr", "定位失败," + aMapLocation.errorCode + ": " + aMapLocation.errorInfo)
        }
    }

    /**
     * The fence centre is copied into a map LatLng and drawn with the fence radius. The centre is
     * also added to boundsBuilder, which collects the centre of every fence drawn. If the MapView
     * or its map is null, no circle is added but the centre is still collected.
     */
    fun drawCircle(fence: GeoFence) {
        val circleCenter = LatLng(
            fence.center.latitude,
            fence.center.longitude
        )
        mBinding?.mapView?.map?.addCircle(
            CircleOptions()
                .center(circleCenter)
                .radius(fence.radius.toDouble())
                .strokeColor(STROKE_COLOR)
                .fillColor(FILL_COLOR)
                .strokeWidth(STROKE_WIDTH)
        )
        boundsBuilder.include(circleCenter)
    }

    /**
     * Non-null from a successful activate until deactivate.
     */
    private var locationClient: AMapLocationClient? = null

    private var locationOption: AMapLocationClientOption? = null

    private var locationListener: LocationSource.OnLocationChangedListener? = null

    /**
     * Ids of fences initData has already handled.
     */
    private val fenceMap = mutableMapOf<String, GeoFence>()

    private val boundsBuilder = LatLngBounds.Builder()

    /**
     * Stroke colour, fill colour and width shared by every fence circle.
     */
    val STROKE_COLOR = Color.argb(180, 63, 145, 252)

    val FILL_COLOR = Color.argb(163, 118, 212, 243)

    val STROKE_WIDTH = 5f

}
