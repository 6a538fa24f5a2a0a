/*
 * Shows a setup screen where the user grants notification, battery, location, phone-state and
 * physical-activity permissions, plus a row that opens StableActivity, and a status button beside
 * each permission. onResume re-reads every permission through PermissionUtils and repaints its
 * button with updateStatusButton, so the list refreshes after the user returns from a system
 * dialog or the settings page. Row clicks are throttled and mostly follow one pattern: open the
 * app's permission settings if the permission is already held, otherwise start a runtime request
 * through PermissionChecker, whose callback opens settings after a permanent denial. Next stores
 * completion in UserPrefs, posts a bus event and closes the screen.
 */
package app.dallatra.com.activities.user.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.activities.dra.activities.StableActivity
import app.dallatra.com.databinding.ActivityDraPermissionBinding
import app.dallatra.com.utils.PermissionUtils
import com.gyf.cactus.core.manager.DrivingManager
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.dallatra.com.utils.DeviceVendorChecker
import java.util.concurrent.TimeUnit
import cn.evvitra.ad.inland.util.OnPermissionCallback as PermissionCallback
import cn.evvitra.ad.inland.util.PermissionChecker as PermissionRequest
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks

/**
 * <pre>
 *     @desc   : dra 权限页面
 * </pre>
 */
class DRAPermissionActivity : BaseActivity<ActivityDraPermissionBinding>() {

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun getTitleTitle(): String {
        return ""
    }

    override fun initData() {
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding!!.flBack.setOnClickListener { onClickBack(it) }
        mViewBinding!!.btnNext.setOnClickListener { onClickNext(it) }

        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap starts only one request or settings launch; Back and Next use plain listeners
        // without this throttling.
        ViewClicks.clicks(mViewBinding!!.clNotification).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClickNotification(it) }
        ViewClicks.clicks(mViewBinding!!.clLocation).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClickLocation(it) }
        ViewClicks.clicks(mViewBinding!!.clPhone).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClickPhone(it) }
        ViewClicks.clicks(mViewBinding!!.clHeath).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClickHealth(it) }
        ViewClicks.clicks(mViewBinding!!.clBattery).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClickBattery(it) }
        ViewClicks.clicks(mViewBinding!!.clStable).throttleFirst(1, TimeUnit.SECONDS).subscribe { onClickStable(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val barBuilder = immersionBar
        barBuilder.immerBar.statusBarColor(R.color.tran)
        barBuilder.statusBarDarkFont(true).titleBar(mViewBinding!!.flBack).init()
    }

    /**
     * Status is recomputed here rather than once in initView so that grants made in permission
     * dialogs or in system settings while this screen was hidden show up on return.
     */
    override fun onResume() {
        super.onResume()
        // 更新各项权限状态
        updateStatusButton(mViewBinding!!.btnNotification, PermissionUtils.isNotificationEnabled())
        updateStatusButton(mViewBinding!!.btnBattery, PermissionUtils.isIgnoringBatteryOptimizations(this))
        // Location counts as done only when both the foreground and the background location checks
        // pass; a foreground-only grant still shows the unfinished style.
        updateStatusButton(
            mViewBinding!!.btnLocation,
            PermissionUtils.hasLocationPermission(this) && PermissionUtils.hasBackgroundLocation(this)
        )
        updateStatusButton(mViewBinding!!.btnPhone, PermissionUtils.hasPhoneStatePermission(this))
        mViewBinding!!.run {
            // On Huawei devices the health row needs both the standard and the Huawei-specific
            // activity recognition, while on other devices the standard permission alone is
            // enough.
            if (DeviceVendorChecker.isHuawei()) {
                updateStatusButton(
                    btnHeath,
                    PermissionUtils.hasActivityRecognition(this@DRAPermissionActivity) &&
                        PermissionUtils.hasHuaweiActivityRecognition(this@DRAPermissionActivity)
                )
            } else {
                updateStatusButton(btnHeath, PermissionUtils.hasActivityRecognition(this@DRAPermissionActivity))
            }
        }
    }


    private fun onClickBack(view: View?) {
        finish()
    }

    /**
     * 处理通知权限点击
     */
    private fun onClickNotification(it: Any?) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so on older
        // releases the row always opens the settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionRequest.isGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
                PermissionUtils.openPermissionSettings(this)
            } else {
                requestNotificationPermission()
            }
        } else {
            PermissionUtils.openPermissionSettings(this)
        }
    }

    /**
     * 请求通知权限
     */
    fun requestNotificationPermission() {
        // Only a full grant reloads the driving config from UserPrefs into DrivingManager and then
        // calls App.startKeepLive; a partial grant does nothing here.
        PermissionRequest(this).permission(Manifest.permission.POST_NOTIFICATIONS).request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>?, all: Boolean) {
                if (all) {
                    // 用户授予了权限，启动保活
                    DrivingManager.getInstance().updateConfig(UserPrefs.getDrivingConfig())
                    App.get().startKeepLive()
                }
            }

            // An ordinary denial does nothing, and the row keeps its unfinished style at the next
            // onResume; only a permanent denial sends the user to settings, where the permission
            // can still be switched on.
            override fun onDenied(permissions: List<String>?, permanently: Boolean) {
                if (permanently) {
                    PermissionUtils.openPermissionSettings(this@DRAPermissionActivity)
                }
            }
        })
    }

    /**
     * 处理定位权限点击
     */
    private fun onClickLocation(it: Any?) {
        // The row counts as held only if all three location permissions are granted; if any one is
        // missing, all three are requested together.
        if (PermissionRequest.isGranted(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        ) {
            PermissionUtils.openPermissionSettings(this)
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * 请求定位权限（包含前台和后台权限）
     */
    fun requestLocationPermissions() {
        PermissionRequest(this)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
            .permission(Manifest.permission.ACCESS_FINE_LOCATION)
            .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            .request(object : PermissionCallback {
                // The button label is not updated here; it is refreshed by onResume when the
                // screen comes back to the foreground.
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                }

                override fun onDenied(permissions: List<String>?, permanently: Boolean) {
                    if (permanently) {
                        PermissionUtils.openPermissionSettings(this@DRAPermissionActivity)
                    }
                }
            })
    }

    /**
     * 请求电池优化权限
     */
    fun requestBatteryOptimization() {
        // Both callbacks are empty, so the only visible effect of this request is the battery
        // status that onResume reads afterwards.
        PermissionRequest(this).permission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).request(object : PermissionCallback {
            override fun onGranted(permissions: List<String>?, all: Boolean) {
            }

            override fun onDenied(permissions: List<String>?, permanently: Boolean) {
            }
        })
    }

    /**
     * 处理电池权限点击
     */
    private fun onClickBattery(it: Any?) {
        // This branch is chosen by PermissionRequest.isGranted on the manifest permission, whereas
        // the row label in onResume comes from PermissionUtils.isIgnoringBatteryOptimizations.
        if (PermissionRequest.isGranted(this, Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            PermissionUtils.openPermissionSettings(this)
        } else {
            requestBatteryOptimization()
        }
    }

    /**
     * 处理电话权限点击
     */
    private fun onClickPhone(it: Any?) {
        if (PermissionRequest.isGranted(this, Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtils.openPermissionSettings(this)
        } else {
            requestPhoneStatePermission()
        }
    }

    /**
     * 请求读取电话状态权限
     */
    fun requestPhoneStatePermission() {
        PermissionRequest(this)
            .permission(Manifest.permission.READ_PHONE_STATE)
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {

                }

                override fun onDenied(permissions: List<String>?, permanently: Boolean) {
                    if (permanently) {
                        PermissionUtils.openPermissionSettings(this@DRAPermissionActivity)
                    }
                }
            })
    }

    /**
     * 处理健康权限点击
     */
    private fun onClickHealth(it: Any?) {

        // On Huawei, once the standard permission is held, the Huawei-specific permission is
        // requested through the platform requestPermissions with request code 200, and the
        // settings page opens only when both are held.
        if (PermissionRequest.isGranted(this, Manifest.permission.ACTIVITY_RECOGNITION)) {
            if (DeviceVendorChecker.isHuawei()) { // 华为设备需要额外权限
                if (PermissionUtils.hasHuaweiActivityRecognition(this)) {
                    PermissionUtils.openPermissionSettings(this)
                } else {
                    requestPermissions(arrayOf("com.huawei.hms.permission.ACTIVITY_RECOGNITION"), 200)
                }
            } else {
                PermissionUtils.openPermissionSettings(this)
            }
        } else {
            requestActivityRecognition()
        }
    }

    /**
     * 请求身体活动权限
     */
    fun requestActivityRecognition() {
        PermissionRequest(this)
            .permission(Manifest.permission.ACTIVITY_RECOGNITION)
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, all: Boolean) {
                    // Once the standard permission is granted on Huawei, the HMS activity-recognition
                    // permission is requested straight away with request code 200.
                    if (all && DeviceVendorChecker.isHuawei()) {
                        requestPermissions(arrayOf("com.huawei.hms.permission.ACTIVITY_RECOGNITION"), 200)
                    }
                }

                override fun onDenied(permissions: List<String>?, permanently: Boolean) {
                    if (permanently) {
                        PermissionUtils.openPermissionSettings(this@DRAPermissionActivity)
                    }
                }
            })
    }

    /**
     * 处理稳定性点击
     */
    private fun onClickStable(it: Any?) {
        // This row has no permission check and no status button update here; it always opens
        // StableActivity.
        startActivity(Intent(this, StableActivity::class.java))
    }

    /**
     * 处理下一步按钮点击
     */
    private fun onClickNext(view: View?) {
        // Next does not check any permission. The flag is saved before the
        // "dra_complete_phone_setting" event is posted, so a subscriber that reads UserPrefs while
        // handling the event already sees true.
        UserPrefs.setDraPhoneSettingComplete(true)
        RxNPBusUtils.post("dra_complete_phone_setting")
        finish()
    }

    /**
     * 更新状态按钮样式
     */
    fun updateStatusButton(button: AppCompatTextView, isCompleted: Boolean) {
        // A granted state shows "已完成" in black on shape_confirm_btn_2; otherwise the button shows
        // "去设置" in white on shape_confirm_btn, so a change must set text, colour and background
        // together.
        if (isCompleted) {
            button.text = "已完成"
            button.setTextColor(Color.BLACK)
            button.setBackgroundResource(R.drawable.shape_confirm_btn_2)
        } else {
            button.text = "去设置"
            button.setTextColor(Color.WHITE)
            button.setBackgroundResource(R.drawable.shape_confirm_btn)
        }
    }
}
