/*
 * Runs a permission checklist screen. refreshPermissionStatus marks each row's status button as
 * open or closed. A tap on a row either hands off to a PermissionSettings screen, when the
 * permission already counts as held, or shows a CommonMessageDialog whose confirm starts a
 * PermissionChecker request. When DeviceInfo2.isHuawei is true, the activity-recognition flow adds
 * a second vendor request under code 200, and its result comes back through
 * onRequestPermissionsResult. Because refreshPermissionStatus runs on every onResume, returning
 * from a settings screen repaints the rows, while the guide rows open WebViewActivity or
 * StableActivity through the reified start helper.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatTextView
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityPermissionBinding
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.DialogCallback
import cn.evvitra.ad.inland.util.PermissionCallback
import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.PermissionSettings
import cn.evvitra.ad.inland.util.RxViewClicks
import com.solrino.coach.App
import com.solrino.coach.dialogs.CommonMessageDialog
import app.dallatra.com.activities.dra.activities.StableActivity
import com.velviren.core.base.BaseActivity
import java.io.Serializable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The mViewBinding used throughout is supplied by BaseActivity from the ActivityPermissionBinding
 * inflate reference passed here.
 */
class PermissionActivity : BaseActivity<ActivityPermissionBinding>(ActivityPermissionBinding::inflate) {

    // 启动指定页面，按参数值的类型放入 extra
    private inline fun <reified T> start(vararg params: Pair<String, Any?>) {
        // T is reified, so the target class is fixed at each call site; for example
        // start<StableActivity>() builds an intent with no extras at all.
        val intent = Intent(this, T::class.java)
        for ((name, value) in params) {
            // Branches are tested top to bottom, so a String takes the String overload before the
            // CharSequence one, and an Array is cast to Serializable before the general
            // Serializable case. A null value, or any type not listed, matches only else and is
            // dropped without error, so that extra is simply absent in the started activity.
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
                is ArrayList<*> -> intent.putExtra(name, value)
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
                is Intent -> intent.putExtra(name, value)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    /**
     * Lowercases the device brand with the default locale and matches it against the listed names.
     * Each match opens WebViewActivity with its own "url" extra, and an unlisted brand falls to
     * else, which passes the same url as the last named branch.
     */
    fun openAutoStartGuide() {
        // 按手机品牌打开对应的设置教程页
        when (Build.BRAND.lowercase(Locale.getDefault())) {
            "huawei", "honor" -> {
                // Two brand names share this branch, so both open the same guide page.
                start<WebViewActivity>(
                    "url" to "https://guide.example/wiki/autostart-a"
                )
            }

            "xiaomi" -> {
                start<WebViewActivity>(
                    "url" to "https://guide.example/wiki/autostart-b"
                )
            }

            "oppo" -> {
                start<WebViewActivity>(
                    "url" to "https://guide.example/wiki/autostart-c"
                )
            }

            "vivo" -> {
                start<WebViewActivity>(
                    "url" to "https://guide.example/wiki/autostart-d"
                )
            }

            "samsung" -> {
                start<WebViewActivity>(
                    "url" to "https://guide.example/wiki/autostart-e"
                )
            }

            else -> {
                start<WebViewActivity>(
                    "url" to "https://guide.example/wiki/autostart-e"
                )
            }
        }
    }

    /**
     * 华为
     */
    fun requestHuaweiActivityRecognition() {
        // The dialog is skipped only when both the standard recognition permission and the vendor
        // recognition check hold; if either is missing, the confirm handler below works out which
        // one to ask for.
        if (PermissionChecker.isGranted(
                this, "android.permission.ACTIVITY_RECOGNITION"
            ) && PermissionSettings.isAccessHmsRecognition(this)
        ) {
            // With both held there is nothing left to request, so the tap hands off to
            // PermissionSettings.goIntentSetting and returns before any dialog is built.
            PermissionSettings.goIntentSetting(this)
            return
        }

        val content = resources.getString(R.string.dialog_6)
        showMessageDialog(
            resources.getString(R.string.dialog_1), content, object : DialogCallback {
                override fun onCancel() {
                }

                // The checks run in a fixed order so that one confirm starts at most one request:
                // the standard permission first, then the vendor one. refreshPermissionStatus runs
                // only when both already hold at confirm time.
                override fun onConfirm() {
                    // 步骤1：检查标准运动权限（需允许弹窗）
                    if (!PermissionChecker.isGranted(
                            this@PermissionActivity, "android.permission.ACTIVITY_RECOGNITION"
                        )
                    ) {
                        // requestActivityRecognitionPermission follows a full grant with the
                        // vendor request when DeviceInfo2.isHuawei is true, so this single confirm
                        // can lead to two prompts in a row.
                        requestActivityRecognitionPermission() // 弹出系统权限弹窗
                        return
                    }

                    // 步骤2：检查华为专属权限
                    if (!PermissionSettings.isAccessHmsRecognition(this@PermissionActivity)) {
                        // 调用华为专属运动权限申请（结果在 onRequestPermissionsResult 回调）
                        this@PermissionActivity.requestPermissions(
                            arrayOf("com.huawei.hms.permission.ACTIVITY_RECOGNITION"),
                            200 // 自定义申请码（与回调一致）
                        )
                        // The outcome of the vendor request is not seen here; it reaches
                        // onRequestPermissionsResult under code 200, which repaints the rows on a
                        // grant.
                        return
                    }

                    // 步骤3：所有权限已授予
                    // 刷新界面
                    refreshPermissionStatus()
                }

            })
    }

    /**
     * 运动权限申请（android 10+）
     */
    fun requestActivityRecognition() {
        // Only the standard permission is checked on this path, so once it is held the tap goes
        // straight to goIntentSetting with no dialog.
        if (PermissionChecker.isGranted(
                this, "android.permission.ACTIVITY_RECOGNITION"
            )
        ) {
            PermissionSettings.goIntentSetting(this)
        } else {
            val content = resources.getString(R.string.dialog_6)
            showMessageDialog(
                resources.getString(R.string.dialog_1), content, object : DialogCallback {
                    override fun onCancel() {
                    }

                    // Rechecks on confirm because the state may have changed while the dialog was
                    // up: if the permission is still missing it is requested, otherwise the rows
                    // are only repainted.
                    override fun onConfirm() {
                        // ActivityRecognition
                        if (!PermissionChecker.isGranted(
                                this@PermissionActivity, "android.permission.ACTIVITY_RECOGNITION"
                            )
                        ) {
                            requestActivityRecognitionPermission()
                            return
                        }
                        // 刷新界面
                        refreshPermissionStatus()
                    }

                })
        }

    }

    /**
     * 申请蓝牙权限（android 12 才有）
     */
    fun requestBluetoothConnectPermission() {
        // A grant does nothing in this callback, so the Bluetooth row shows the new state only
        // when refreshPermissionStatus next runs, such as on onResume.
        PermissionChecker.with(this).permission("android.permission.BLUETOOTH_CONNECT")
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                }

                // After the default onDenied, a neverAsk of true sends the user to
                // PermissionSettings.goIntentSetting. With false nothing more happens, and a later
                // tap can ask again.
                override fun onDenied(permissions: List<String>?, neverAsk: Boolean) {
                    super.onDenied(permissions, neverAsk)
                    if (neverAsk) PermissionSettings.goIntentSetting(this@PermissionActivity)
                }
            })
    }

    /**
     * 运动权限申请（android 10+）
     */
    fun requestActivityRecognitionPermission() {
        // This is the single request for the standard recognition permission, reached both from
        // the dialog flows above and from the Huawei-specific flow.
        PermissionChecker.with(this).permission("android.permission.ACTIVITY_RECOGNITION")
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                    // On devices where DeviceInfo2.isHuawei is true, a full grant of the
                    // standard permission leads straight to the vendor request, so the user sees
                    // both prompts in a row. Its result arrives in onRequestPermissionsResult with
                    // code 200.
                    if (allGranted && DeviceInfo2.isHuawei) {
                        // 华为机型再申请华为专属运动权限
                        this@PermissionActivity.requestPermissions(
                            arrayOf("com.huawei.hms.permission.ACTIVITY_RECOGNITION"),
                            200
                        )
                    }
                }

                // This follows the same denial rule as the other requests: a settings hand-off
                // only when neverAsk is true.
                override fun onDenied(permissions: List<String>?, neverAsk: Boolean) {
                    super.onDenied(permissions, neverAsk)
                    if (neverAsk) PermissionSettings.goIntentSetting(this@PermissionActivity)

                }
            })
    }

    /**
     * 定位权限申请
     */
    fun requestLocationPermissions() {
        // All three location permissions go out in one request, so a partial grant arrives as
        // onGranted with allGranted false and nothing else happens. The row only shows open once
        // refreshPermissionStatus sees both foreground and background access.
        PermissionChecker.with(this).permission("android.permission.ACCESS_COARSE_LOCATION")
            .permission("android.permission.ACCESS_FINE_LOCATION")
            .permission("android.permission.ACCESS_BACKGROUND_LOCATION").request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                }

                override fun onDenied(permissions: List<String>?, neverAsk: Boolean) {
                    super.onDenied(permissions, neverAsk)
                    if (neverAsk) PermissionSettings.goIntentSetting(this@PermissionActivity)
                }
            })
    }

    /**
     * 通知权限申请
     */
    fun requestNotificationPermission() {
        PermissionChecker.with(this).permission("android.permission.POST_NOTIFICATIONS")
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                    // App.instance().startKeepLive() runs only on a full grant from this prompt; a
                    // grant made later in the system settings does not reach this callback.
                    if (allGranted) {
                        App.instance().startKeepLive()
                    }
                }

                override fun onDenied(permissions: List<String>?, neverAsk: Boolean) {
                    super.onDenied(permissions, neverAsk)
                    if (neverAsk) PermissionSettings.goIntentSetting(this@PermissionActivity)
                }
            })
    }

    // 忽略电池优化
    fun requestBatteryOptimizationExemption() {
        // Unlike the other requests, a denial here never hands off to settings, whatever neverAsk
        // is; the battery row reaches goIntentSetting only when this permission already counts as
        // granted.
        PermissionChecker.with(this).permission("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                }

                override fun onDenied(permissions: List<String>?, neverAsk: Boolean) {
                    super.onDenied(permissions, neverAsk)
                }
            })
    }

    // 电话权限申请
    fun requestPhoneStatePermission() {
        // Phone state is requested alone, and its denial handling matches the Bluetooth and
        // location requests.
        PermissionChecker.with(this).permission("android.permission.READ_PHONE_STATE")
            .request(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                }

                override fun onDenied(permissions: List<String>?, neverAsk: Boolean) {
                    super.onDenied(permissions, neverAsk)
                    if (neverAsk) PermissionSettings.goIntentSetting(this@PermissionActivity)
                }
            })
    }

    fun showMessageDialog(
        title: String, message: String, callback: DialogCallback
    ) {
        // Every explanation dialog is shown under the same fragment tag. The callback's onConfirm
        // carries the follow-up step, and onCancel is empty in every caller here.
        CommonMessageDialog.newInstance(
            title, message, callback
        ).showSelf(supportFragmentManager, "CommonMessageDialog")
    }

    /**
     * Each row is green-lit only when its check is true. The health row on DeviceInfo2.isHuawei
     * devices also needs the vendor recognition permission.
     */
    fun refreshPermissionStatus() {
        // 通知
        setButtonStatus(mViewBinding.btnNotification, PermissionSettings.isOpenNotification(this))
        // 位置服务
        setButtonStatus(
            mViewBinding.btnLocationService,
            PermissionSettings.isLocationEnabled(this),
            resources.getString(R.string.common_9)
        )
        // 待机优化
        setButtonStatus(mViewBinding.btnBattery, PermissionSettings.isOptimize(this))
        // 电话权限
        setButtonStatus(mViewBinding.btnPhone, PermissionSettings.isPhoneState(this))
        // 位置权限
        setButtonStatus(
            mViewBinding.btnLocation,
            PermissionSettings.isAccessLocation(this) && PermissionSettings.isAccessBackgroundLocation(
                this
            )
        )
        // 蓝牙权限
        setButtonStatus(mViewBinding.btnBluetooth, PermissionSettings.isBluetoothConnect(this))

        // 健康权限
        if (DeviceInfo2.isHuawei) {
            // On this branch the health row needs both isAccessHeath and the vendor recognition
            // check, matching the two-part test in requestHuaweiActivityRecognition; other devices
            // use isAccessHeath alone.
            setButtonStatus(
                mViewBinding.btnHeath,
                PermissionSettings.isAccessHeath(this) && PermissionSettings.isAccessHmsRecognition(
                    this
                )
            )
        } else {
            setButtonStatus(mViewBinding.btnHeath, PermissionSettings.isAccessHeath(this))

        }
    }

    /**
     * description only replaces the closed-state label. For example, the location-service row
     * passes common_9, so when location is off it shows that text. The other rows pass nothing,
     * and the empty default makes TextUtils.isEmpty true, which picks common_6. The open state
     * ignores description and always shows common_5.
     */
    fun setButtonStatus(
        btn: AppCompatTextView, isOpen: Boolean, description: String = ""
    ) {

        if (isOpen) {
            btn.text = resources.getString(R.string.common_5)
            btn.setTextColor(Color.BLACK)
            btn.setBackgroundResource(R.drawable.shape_cancel_default)
        } else {
            if (TextUtils.isEmpty(description)) {
                btn.text = resources.getString(R.string.common_6)
            } else {
                btn.text = description
            }
            btn.setTextColor(Color.WHITE)
            btn.setBackgroundResource(R.drawable.shape_confirm_btn)
        }
    }

    /**
     * Every clickable row is throttled with throttleFirst(1, SECONDS): the first click passes and
     * further clicks in that one-second window are dropped, so a quick double tap opens one dialog
     * rather than two. The subscriptions returned by subscribe are not kept, which is the case the
     * CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // 通知权限
        RxViewClicks.clicks(mViewBinding.clNotification).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { view ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU).
                    // Older devices therefore skip this check and the dialog, and the else branch
                    // goes straight to goIntentSetting.
                    if (PermissionChecker.isGranted(
                            this, "android.permission.POST_NOTIFICATIONS"
                        )
                    ) {
                        PermissionSettings.goIntentSetting(this)
                    } else {
                        showMessageDialog(
                            resources.getString(R.string.dialog_1),
                            resources.getString(R.string.dialog_3),
                            object : DialogCallback {
                                override fun onCancel() {
                                }

                                override fun onConfirm() {
                                    requestNotificationPermission()
                                }

                            })

                    }
                } else {
                    PermissionSettings.goIntentSetting(this)
                }

            }
        // 定位权限
        RxViewClicks.clicks(mViewBinding.clLocation).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { view ->
                if (PermissionChecker.isGranted(
                        this, "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_BACKGROUND_LOCATION"
                    )
                ) {
                    // isGranted is given all three location permissions, so a single missing one,
                    // such as background access, routes the tap to the explanation dialog instead.
                    PermissionSettings.goIntentSetting(this)
                } else {
                    val content = resources.getString(R.string.dialog_4)
                    showMessageDialog(
                        resources.getString(R.string.dialog_1), content, object : DialogCallback {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                // Same recheck-then-request pattern as the other rows: the request
                                // starts only if the permissions are still missing when the user
                                // confirms.
                                if (!PermissionChecker.isGranted(
                                        this@PermissionActivity, "android.permission.ACCESS_FINE_LOCATION",
                                        "android.permission.ACCESS_COARSE_LOCATION",
                                        "android.permission.ACCESS_BACKGROUND_LOCATION"
                                    )
                                ) {
                                    requestLocationPermissions()
                                    return
                                }
                                // 刷新界面
                                refreshPermissionStatus()
                            }
                        })
                }
            }

        // 蓝牙权限
        RxViewClicks.clicks(mViewBinding.clBluetooth).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { view ->
                if (PermissionChecker.isGranted(
                        this, "android.permission.BLUETOOTH_CONNECT"
                    )
                ) {
                    PermissionSettings.goIntentSetting(this)
                } else {
                    // The Bluetooth row explains with dialog_23 before requesting; the title
                    // string dialog_1 is shared by all the dialogs.
                    val content = resources.getString(R.string.dialog_23)
                    showMessageDialog(
                        resources.getString(R.string.dialog_1), content, object : DialogCallback {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                if (!PermissionChecker.isGranted(
                                        this@PermissionActivity, "android.permission.BLUETOOTH_CONNECT"
                                    )
                                ) {
                                    requestBluetoothConnectPermission()
                                    return
                                }
                                // 刷新界面
                                refreshPermissionStatus()
                            }
                        })
                }
            }

        // 电话权限
        RxViewClicks.clicks(mViewBinding.clPhone).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { view ->
                if (PermissionChecker.isGranted(
                        this, "android.permission.READ_PHONE_STATE"
                    )
                ) {
                    PermissionSettings.goIntentSetting(this)
                } else {
                    // The phone-state row uses dialog_5 as its explanation and otherwise follows
                    // the Bluetooth flow step for step.
                    val content = resources.getString(R.string.dialog_5)
                    showMessageDialog(
                        resources.getString(R.string.dialog_1), content, object : DialogCallback {
                            override fun onCancel() {
                            }

                            override fun onConfirm() {
                                if (!PermissionChecker.isGranted(
                                        this@PermissionActivity, "android.permission.READ_PHONE_STATE"
                                    )
                                ) {
                                    requestPhoneStatePermission()
                                    return
                                }
                                // 刷新界面
                                refreshPermissionStatus()
                            }
                        })
                }
            }
        // 健康权限
        RxViewClicks.clicks(mViewBinding.clHeath).throttleFirst(1, TimeUnit.SECONDS).subscribe { view ->
            if (DeviceInfo2.isHuawei) {
                // DeviceInfo2.isHuawei picks the health flow, the same test
                // refreshPermissionStatus uses to decide whether the vendor check counts toward
                // the health row.
                requestHuaweiActivityRecognition()
            } else {
                requestActivityRecognition()
            }
        }

        // 待机优化
        RxViewClicks.clicks(mViewBinding.clBattery).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { view ->
                if (PermissionChecker.isGranted(
                        this, "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                    )
                ) {
                    PermissionSettings.goIntentSetting(this)
                } else {
                    // Here the request starts directly, without the explanation dialog the other
                    // permission rows show first.
                    requestBatteryOptimizationExemption()
                }
            }
        // 位置服务
        RxViewClicks.clicks(mViewBinding.btnLocationService).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { view ->
                PermissionSettings.gotoLocationService(this)
            }
        // 稳定指南
        RxViewClicks.clicks(mViewBinding.clStable).throttleFirst(1, TimeUnit.SECONDS).subscribe { view ->
            start<StableActivity>()
        }
        // 自启动指南
        RxViewClicks.clicks(mViewBinding.clAutoStart).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { view ->
                openAutoStartGuide()
            }
        // 锁屏指南
        RxViewClicks.clicks(mViewBinding.clLock).throttleFirst(1, TimeUnit.SECONDS).subscribe { view ->
            openAutoStartGuide()
        }

    }

    /**
     * Overrides BaseActivity's title hook with a fixed string for this screen.
     */
    override fun getTitleTitle(): String {
        return "权限设置"
    }

    /**
     * Left empty; the screen's setup happens in initListeners and its state comes from onResume.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    /**
     * The system calls this with the vendor request's outcome, because that request is started
     * with requestPermissions directly rather than through PermissionChecker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // The super call keeps the base activity's own result handling intact before the code-200
        // case is examined.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // 处理活动识别权限结果
        // 注意：华为权限申请码需与 requestPermissions 中的一致（代码中是 200）
        if (requestCode == 200 && permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            // Just the first entry is read, since every code-200 request here asks for a single
            // permission.
            val permission = permissions.firstOrNull()
            val granted = grantResults.firstOrNull()
            if (permission == "com.huawei.hms.permission.ACTIVITY_RECOGNITION") {
                // This when has no else. With PERMISSION_GRANTED (0) the rows repaint, with
                // PERMISSION_DENIED (-1) the user is sent to PermissionSettings.goSysSetting, and
                // any other value does nothing.
                when (granted) {
                    PackageManager.PERMISSION_GRANTED -> {
                        // 华为专属权限已授予
                        // 刷新界面
                        refreshPermissionStatus()
                    }

                    PackageManager.PERMISSION_DENIED -> {
                        // 华为专属权限拒绝，引导手动设置
                        PermissionSettings.goSysSetting(this)
                    }
                }
            }
        }
    }

    /**
     * Runs on first display and again whenever the user returns, for example from a screen opened
     * by goIntentSetting, so the buttons reflect permission changes made outside this activity.
     */
    override fun onResume() {
        super.onResume()
        // 界面重新显示时，检查权限状态
        refreshPermissionStatus()
    }
}
