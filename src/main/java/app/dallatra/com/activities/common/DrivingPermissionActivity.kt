/*
 * Shows a permission centre where each PermissionItemView row reports whether one permission or
 * system setting is granted, tagged with a key string. refreshPermissions reads the current state
 * through PermissionUtils and pushes it into the bound rows. It runs on create and again on every
 * resume, so the rows update after the user returns from system settings. Which rows are visible,
 * and their instruction text, depend on whether DeviceVendorChecker reports a Huawei or a Samsung
 * device. initListeners subscribes once to String events on the bus and, for the HUAWEI_HEATH
 * event, requests a Huawei activity-recognition permission.
 */
package app.dallatra.com.activities.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityShowPermissionBinding
import app.dallatra.com.utils.PermissionUtils
import app.dallatra.com.widget.PermissionItemView
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxLifecycleBinder
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.dallatra.com.utils.DeviceVendorChecker

class DrivingPermissionActivity : BaseActivity<ActivityShowPermissionBinding>() {
    override fun isMainColor(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {}

    /**
     * This guard keeps a second initListeners call from adding a duplicate bus subscription.
     */
    private var listenersRegistered = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This relies on binding being set by super.onCreate; otherwise the !! accesses throw.
        refreshPermissions()
        initListeners()
    }

    public override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // onResume also follows onCreate on first launch, so the rows are refreshed twice then.
        refreshPermissions()
    }

    /**
     * 刷新系统授权
     */
    fun refreshPermissions() {
        binding!!.permissionViewCommon0?.setStatus(PermissionUtils.isNotificationEnabled(), "P_NOTIFICATION")
        binding!!.permissionViewCommon1?.setStatus(
            PermissionUtils.isLocationInfoEnabled(), "P_LOCATION_INFO")
        // This row shows granted only when both foreground and background location are held.
        binding!!.permissionViewCommon2?.setStatus(
            PermissionUtils.hasLocationPermission(this) && PermissionUtils.hasBackgroundLocationPermission(this), "P_LOCATION")
        binding!!.permissionViewCommon3?.setStatus(PermissionUtils.hasPhonePermission(this), "P_PHONE")
        binding!!.permissionViewCommon4?.setStatus(PermissionUtils.hasHealthPermission(this), "P_HEATH")
        binding!!.permissionViewCommon5?.setStatus(PermissionUtils.hasHuaweiHealthPermission(this), "P_HEATH")
        binding!!.permissionViewCommon51?.setStatus(PermissionUtils.hasStoragePermission(this), "P_STORAGE")
        // Rows 6, 7, 8, 9 and 11 always receive false, because no check exists here for those
        // settings.
        binding!!.permissionViewCommon6?.setStatus(false, "P_HMS")
        binding!!.permissionViewCommon7?.setStatus(false, "P_BACKGROUND")
        // On Huawei the HMS and Huawei health rows are shown and rows 7 and 8 get the same
        // settings path text; on Samsung those two rows are hidden and rows 7 and 8 get separate
        // texts; on other devices the rows are hidden and keep their existing text.
        if (DeviceVendorChecker.isHuawei()) {
            binding!!.permissionViewCommon6?.visibility = View.VISIBLE
            binding!!.permissionViewCommon5?.visibility = View.VISIBLE
            binding!!.permissionViewCommon7?.setContent("应用启动管理->手动管理->打开全部开关")
            binding!!.permissionViewCommon8?.setContent("应用启动管理->手动管理->打开全部开关")
        } else if (DeviceVendorChecker.isSamsung()) {
            binding!!.permissionViewCommon8?.setContent("智能管理器->应用程序管理->允许自动运行")
            binding!!.permissionViewCommon7?.setContent("应用程序信息->电池->不受限制")
            binding!!.permissionViewCommon6?.visibility = View.GONE
            binding!!.permissionViewCommon5?.visibility = View.GONE
        } else {
            binding!!.permissionViewCommon6?.visibility = View.GONE
            binding!!.permissionViewCommon5?.visibility = View.GONE
        }
        binding!!.permissionViewCommon8?.setStatus(false, "P_AUTO_START")
        binding!!.permissionViewCommon9?.setStatus(false, "P_BATTERY")
        binding!!.permissionViewCommon10?.setStatus(
            PermissionUtils.hasDevicePermission(this), "device")
        binding!!.permissionViewCommon11?.setStatus(false, "wifi")
    }

    /**
     * 刷新权限
     */
    fun reloadPermissions() {
        // This only delegates, so both entry points produce the same row state.
        refreshPermissions()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        if (listenersRegistered) return
        listenersRegistered = true
        // ofType drops every bus event that is not a String before it reaches the subscriber.
        val event = RxNPBusUtils.rxBus.ofType(String::class.java)
        val subscribe = event.subscribe { aBoolean: String? ->
            if ("HUAWEI_HEATH" == aBoolean) {
                // 200 is the request code that the permission result will carry.
                requestPermissions(
                    arrayOf<String?>("com.huawei.hms.permission.ACTIVITY_RECOGNITION"),
                    200
                )
            }
        }
        // The subscription is handed to RxLifecycleBinder along with this activity, while
        // onDestroy separately unregisters the activity from the bus.
        RxLifecycleBinder.registerInBus(subscribe, this)
    }

    override fun getTitleTitle(): String {
        return "权限中心"
    }
}
