/*
 * Shows diagnostic details of a location fix in six text views. A coroutine loop started from
 * initData re-reads the fix and option held by MainManager every second. A separate
 * AMapLocationClient path, set up by initLocation, writes its own fix into the same views from a
 * listener. Because both paths fill identical labels, whatever the next timer tick reads replaces
 * what the listener wrote. onDestroy hands off to releaseLocation, whose safe calls do nothing if
 * no client was built.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.dallatra.com.databinding.ActivityDrivingLocationBinding
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DeviceInfo2
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.solrino.coach.App
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LocationInfoActivity : BaseActivity<ActivityDrivingLocationBinding>(
    ActivityDrivingLocationBinding::inflate
) {
    override fun getTitleTitle(): String = "定位信息"

    private var locationClient: AMapLocationClient? = null
    private var locationListener: LocationChangeListener? = null

    @SuppressLint("CheckResult")
    override fun initListeners() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        startTimer()
    }

    fun updateLocationInfo() {
        // Both values may be null. String templates then print the text null instead of throwing,
        // so the labels still fill before any fix exists.
        val location = MainManager.bdLocation
        val mLocationOption = MainManager.locationOption
        val errorInfo = location?.errorInfo
        val errorCode = location?.errorCode

        mViewBinding.tvLocationInfo.text = "定位信息：${location?.toString()}"
        mViewBinding.tvLocationErrorInfo.text = "错误信息：${errorInfo}"
        mViewBinding.tvLocationErrorCode.text = "错误Code：${errorCode}"
        mViewBinding.tvLocationAccuracy.text = "卫星信号强度：${location?.gpsAccuracyStatus}"
        mViewBinding.tvLocationSatellites.text = "卫星颗数：${location?.satellites}"
        mViewBinding.tvLocationMode.text = "定位配置：${mLocationOption?.toString()}"
    }

    @Throws(Exception::class)
    fun initLocation() {
        // The key is set on the class before the client is built, and the client takes the
        // application context from App.instance() rather than this activity.
        AMapLocationClient.setApiKey(TripContext.INSTANCE.getAmapApiKey())
        locationClient = AMapLocationClient(App.instance())
        val option = AMapLocationClientOption().apply {
            // Requests one fix, trying GPS first and asking for an address with the result.
            setOnceLocation(true)
            isGpsFirst = true
            isNeedAddress = true
        }
        locationClient?.setLocationOption(option)
        locationListener = LocationChangeListener()
        locationClient?.setLocationListener(locationListener)
        startLocationIfAllowed()
    }

    fun releaseLocation() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        // The client field is cleared only when a listener exists, so without one the stopped
        // client stays referenced.
        locationListener?.let {
            locationClient?.unRegisterLocationListener(it)
            locationClient = null
        }
    }


    fun startLocationIfAllowed() {
        // Unless DeviceInfo2.isAccessLocation(this) returns true, the client is never started and the
        // listener never fires.
        if (DeviceInfo2.isAccessLocation(this)) {
            locationClient?.startLocation()
        }
    }

    /**
     * It is declared inner so the callback can reach this activity's mViewBinding.
     */
    inner class LocationChangeListener() : AMapLocationListener {
        override fun onLocationChanged(location: AMapLocation?) {

            // A null callback leaves whatever the views last showed.
            if (location == null) return

            val errorInfo = location.errorInfo
            val errorCode = location.errorCode

            mViewBinding.tvLocationInfo.text = "定位信息：${location.toString()}"
            mViewBinding.tvLocationErrorInfo.text = "错误信息：$errorInfo"
            mViewBinding.tvLocationErrorCode.text = "错误Code：$errorCode"
            mViewBinding.tvLocationAccuracy.text = "卫星信号强度：${location.gpsAccuracyStatus}"
            mViewBinding.tvLocationSatellites.text = "卫星颗数：${location.satellites}"
            mViewBinding.tvLocationMode.text = "定位配置：${location.toString()}"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseLocation()
    }

    // Refreshes the shown location info right away and then once per second.
    fun startTimer() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, which is the only
        // way the endless loop ends, interrupting it inside delay.
        lifecycleScope.launch {
            flow {
                while (true) {
                    emit(Unit)
                    delay(1000)
                }
            }.collect {
                updateLocationInfo()
            }
        }
    }

}
