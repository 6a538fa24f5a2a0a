/*
 * Draws one permission row (title, optional content, a status label, a divider and a question
 * icon) from XML attributes, and turns taps on the status label into a permission request or a
 * jump to a system settings page. The caller must call setStatus first: it sets both the label and
 * the permissionKey that onStatusClicked switches on. bindClicks routes throttled taps to three
 * handlers. The request* methods build a PermissionRequester and, when the user denies with "don't
 * ask again", open the app details page.
 */
package app.dallatra.com.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.dallatra.com.R
import app.dallatra.com.databinding.LayoutPermissionItemBinding
import com.solrino.coach.dialogs.MessageDialog
import app.dallatra.com.utils.AutoStatingUtil
import app.dallatra.com.utils.PermissionUtils
import com.gyf.cactus.core.manager.DrivingManager
import com.solrino.coach.activities.BluetoothAdapterProvider
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.dallatra.com.utils.DeviceVendorChecker
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmOverloads
import cn.evvitra.ad.inland.util.OnPermissionCallback as PermissionCallback
import app.dallatra.com.utils.PermissionGroups
import cn.evvitra.ad.inland.util.PermissionChecker as PermissionRequester
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks

class PermissionItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init after the styled attributes are read, so refreshViews and bindClicks can
     * use it from the constructor onward.
     */
    private lateinit var binding: LayoutPermissionItemBinding

    /**
     * Empty until setStatus runs, so a tap before then falls into the else branch of
     * onStatusClicked.
     */
    private var permissionKey: String = ""
    private var settingTitle: String? = ""
    private var settingContent: String? = ""
    private var enabled: Boolean = false
    private var showLine: Boolean = false
    private var showQuestion: Boolean = false
    private var tipMessage: String? = ""
    /**
     * Read only by setStatus to choose the label and color of the not-enabled state; -1 when the
     * attribute is absent.
     */
    private var statusType: Int = -1 // 0 开启 1 设置 2 检测

    /**
     * Every attribute is copied into a field and the TypedArray is recycled before inflation. Then
     * refreshViews must run after the binding exists, and so must bindClicks.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PermissionItemView)
        settingTitle = ta.getString(R.styleable.PermissionItemView_permTitle)
        tipMessage = ta.getString(R.styleable.PermissionItemView_permHint)
        settingContent = ta.getString(R.styleable.PermissionItemView_permContent)
        enabled = ta.getBoolean(R.styleable.PermissionItemView_permEnabled, false)
        showLine = ta.getBoolean(R.styleable.PermissionItemView_permDividerVisible, false)
        showQuestion = ta.getBoolean(R.styleable.PermissionItemView_permQuestionVisible, false)
        statusType = ta.getInt(R.styleable.PermissionItemView_permType, -1)
        ta.recycle()
        binding = LayoutPermissionItemBinding.inflate(LayoutInflater.from(context), this, true)
        refreshViews()
        bindClicks()
    }

    /**
     * Each of the three views keeps only the first tap in any one-second window, so a double tap
     * cannot start two requests or open two dialogs.
     */
    @SuppressLint("CheckResult")
    private fun bindClicks() {
        ViewClicks.clicks(binding.tvStatus).throttleFirst(1, TimeUnit.SECONDS).subscribe { onStatusClicked(it) }
        ViewClicks.clicks(binding.ivQuestion).throttleFirst(1, TimeUnit.SECONDS).subscribe { onQuestionClicked(it) }
        ViewClicks.clicks(binding.tvSettingTitle).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onSettingTitleClicked(
                it
            )
        }
    }

    /**
     * The title opens the hint dialog only when permHint was given. A null or empty hint makes the
     * tap do nothing.
     */
    private fun onSettingTitleClicked(it: Any?) {
        if (!TextUtils.isEmpty(tipMessage)) {
            showMessageDialog(tipMessage)
        }
    }

    /**
     * Unlike the title, the question icon opens the dialog even when tipMessage is null.
     */
    private fun onQuestionClicked(it: Any?) {
        showMessageDialog(tipMessage)
    }

    // Requests the missing permission, or opens the matching system settings page
    private fun onStatusClicked(it: Any?) {
        // The keys are the strings passed to setStatus. Any key not listed, including the initial
        // empty one, takes the else branch.
        when (permissionKey) {
            "P_STORAGE" -> {
                // When the MANAGE_EXTERNAL_STORAGE check passes, the storage settings page opens.
                // Otherwise a runtime request is started.
                if (PermissionRequester.isGranted(
                        context, Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    )
                ) {
                    PermissionUtils.openStorageSettings(context)
                } else {
                    requestStoragePermission()
                }
            }

            "P_WIFI" -> {
                PermissionUtils.openWifiSettings(context)
            }

            "P_LOCATION" -> {
                // All three location permissions go to isGranted in a single call; the request
                // runs only when that check fails, and the app details page opens when it passes.
                if (!PermissionRequester.isGranted(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    requestLocationPermission()
                } else {
                    PermissionUtils.openAppDetailSettings(context)
                }
            }

            "P_LOCATION_INFO" -> {
                PermissionUtils.openLocationSettings(context)
            }

            "device" -> {

                // Android 12 (S) is where the BLUETOOTH_SCAN, ADVERTISE and CONNECT runtime
                // permissions exist, so older releases go straight to the app details page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PermissionRequester.isGranted(
                            context,
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_CONNECT,
                        )
                    ) {
                        PermissionUtils.openAppDetailSettings(context)

                    } else {
                        requestBluetoothPermission()
                    }
                } else {
                    PermissionUtils.openAppDetailSettings(context)
                }
            }

            "P_AUTO_START" -> {

                // openAutoStartSettings reports whether it could open a page; when it returns
                // false, the battery settings page is used as a fallback.
                if (!AutoStatingUtil.openAutoStartSettings(context)) {
                    PermissionUtils.openBatterySettings(context)
                }
            }

            "P_BACKGROUND" -> {
                // The page depends on the device vendor. Vendors flagged by either
                // DeviceVendorChecker check get the app details page, Huawei gets the auto-start
                // page with a battery fallback, and all others get battery settings.
                if (DeviceVendorChecker.usesAppSettingsForBackground() || DeviceVendorChecker.usesAppInfoForBackground()) {
                    PermissionUtils.openAppDetailSettings(context)
                } else if (DeviceVendorChecker.isHuawei()) {
                    if (!AutoStatingUtil.openAutoStartSettings(context)) {
                        PermissionUtils.openBatterySettings(context)
                    }
                } else {
                    PermissionUtils.openBatterySettings(context)
                }
            }

            "P_BATTERY" -> {
                PermissionUtils.openBatterySettings(context)
            }

            "P_PHONE" -> {
                if (!PermissionRequester.isGranted(context, Manifest.permission.READ_PHONE_STATE)) {
                    requestPhoneStatePermission()

                } else {
                    PermissionUtils.openAppDetailSettings(context)

                }
            }

            "P_HEATH" -> {
                if (!PermissionRequester.isGranted(
                        context, Manifest.permission.ACTIVITY_RECOGNITION
                    )
                ) {
                    requestActivityRecognition()
                } else {
                    // On Huawei, once activity recognition is granted, health authorization is
                    // checked too. If it is missing, a "HUAWEI_HEATH" event is posted on
                    // RxNPBusUtils for some subscriber to handle instead of this view.
                    if (DeviceVendorChecker.isHuawei()) {
                        if (PermissionUtils.isHealthAuthorized(context)) {
                            PermissionUtils.openAppDetailSettings(context)
                        } else {
                            RxNPBusUtils.post("HUAWEI_HEATH")
                        }
                    } else {
                        PermissionUtils.openAppDetailSettings(context)
                    }
                }
            }

            "P_HMS" -> {
                PermissionUtils.openHmsSettings(context)
            }

            "P_NOTIFICATION" -> {
                // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so
                // older releases open the app details page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionRequester.isGranted(
                            context,
                            Manifest.permission.POST_NOTIFICATIONS,
                        )
                    ) {
                        PermissionUtils.openAppDetailSettings(context)
                    } else {
                        requestNotificationPermission()
                    }
                } else {
                    PermissionUtils.openAppDetailSettings(context)
                }
            }

            else -> PermissionUtils.openWifiSettings(context)
        }
    }

    /**
     * The msg argument is not shown anywhere; it becomes permissionKey for the next status tap.
     * The enabled argument shadows the field of the same name, which keeps its XML value. For
     * example, setStatus(false, "P_PHONE") on a row with statusType 2 shows the "check" label in
     * #EFB85A, and a tap then requests READ_PHONE_STATE.
     */
    fun setStatus(enabled: Boolean, msg: String = "") {
        permissionKey = msg
        if (enabled) {
            binding.tvStatus?.text = "已开启"
            binding.tvStatus?.setTextColor(Color.parseColor("#006066"))
        } else {
            // Values 0, -1 and any other unlisted type fall to the else branch, the only
            // not-enabled state drawn in red (#E65050).
            when (statusType) {
                1, 5 -> {
                    binding.tvStatus?.setTextColor(Color.parseColor("#EFB85A"))
                    binding.tvStatus?.text = "去设置"
                }

                2 -> {
                    binding.tvStatus?.text = "去检查"
                    binding.tvStatus?.setTextColor(Color.parseColor("#EFB85A"))
                }

                3, 4 -> {
                    binding.tvStatus?.text = "去打开"
                    binding.tvStatus?.setTextColor(Color.parseColor("#EFB85A"))
                }

                else -> {
                    binding.tvStatus?.text = "去开启"
                    binding.tvStatus?.setTextColor(Color.parseColor("#E65050"))
                }
            }
        }

    }

    /**
     * Content is removed from layout (GONE) when empty or null. The divider and question icon use
     * INVISIBLE instead, so they keep their space and the row's layout does not shift.
     */
    private fun refreshViews() {
        binding.tvSettingTitle?.text = settingTitle
        if (TextUtils.isEmpty(settingContent)) {
            binding.tvSettingContent?.visibility = View.GONE
        } else {
            binding.tvSettingContent?.visibility = View.VISIBLE
        }
        binding.tvSettingContent?.text = settingContent
        binding.permissionLine?.visibility = if (showLine) View.VISIBLE else View.INVISIBLE
        binding.ivQuestion?.visibility = if (showQuestion) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Asks for the PermissionGroups.Bluetooth set in one request. Only when every permission is
     * granted is a BluetoothAdapterProvider created and discovery started.
     */
    @SuppressLint("all")
    fun requestBluetoothPermission() {
        PermissionRequester(context).request(PermissionGroups.Bluetooth.permissions)
            .callback(object : PermissionCallback {
                override fun onGranted(permissions: List<String>?, allGranted: Boolean) {
                    if (allGranted) {
                        val adapter = BluetoothAdapterProvider()
                        adapter?.startDiscovery()
                    }
                }

                override fun onDenied(permissions: List<String>?, doNotAskAgain: Boolean) {
                    if (doNotAskAgain) {
                        PermissionUtils.openAppDetailSettings(context)
                    }
                }
            })
    }

    /**
     * Nothing in this view changes on grant. The label stays as it was until setStatus is called
     * again.
     */
    fun requestActivityRecognition() {
        PermissionRequester(context).add(
            Manifest.permission.ACTIVITY_RECOGNITION,
        ).callback(object : PermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    PermissionUtils.openAppDetailSettings(context)
                }
            }

            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {


            }
        })
    }

    /**
     * Coarse, fine and background location are added to one request. A "don't ask again" denial of
     * any of them leads to the app details page.
     */
    fun requestLocationPermission() {
        PermissionRequester(context).add(
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ).add(
            Manifest.permission.ACCESS_FINE_LOCATION,
        ).add(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
        ).callback(object : PermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    PermissionUtils.openAppDetailSettings(context)
                }
            }

            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {


            }
        })
    }

    /**
     * When every permission is granted, the notification config from UserPrefs is pushed to the
     * DrivingManager singleton.
     */
    fun requestNotificationPermission() {
        PermissionRequester(context).add(
            Manifest.permission.POST_NOTIFICATIONS,
        ).callback(object : PermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    PermissionUtils.openAppDetailSettings(context)
                }

            }

            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                if (allGranted) {
                    DrivingManager.getInstance().updateConfig(UserPrefs.notificationConfig())
                }
            }
        })
    }

    /**
     * Like the other request methods, only a permanent denial is handled, by opening the app
     * details page; a grant leaves the row unchanged.
     */
    fun requestPhoneStatePermission() {
        PermissionRequester(context).add(
            Manifest.permission.READ_PHONE_STATE,
        ).callback(object : PermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    PermissionUtils.openAppDetailSettings(context)
                }
            }

            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {


            }
        })
    }

    /**
     * Reached only from the P_STORAGE branch when the MANAGE_EXTERNAL_STORAGE check fails.
     */
    fun requestStoragePermission() {
        PermissionRequester(context).add(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
        ).callback(object : PermissionCallback {
            override fun onDenied(permissions: MutableList<String>?, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    PermissionUtils.openAppDetailSettings(context)
                }

            }

            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {


            }
        })
    }

    /**
     * MessageDialog needs a FragmentManager, so nothing is shown when the view was inflated with a
     * context that is not an AppCompatActivity.
     */
    fun showMessageDialog(message: String?) {
        if (context is AppCompatActivity) {
            val activity = context as AppCompatActivity
            MessageDialog.show(activity.supportFragmentManager, "温馨提示", message)
        }
    }

    /**
     * Only the text changes. If content was empty at inflation, tvSettingContent stays GONE and
     * the new text is not visible.
     */
    fun setContent(str: String) {
        binding.tvSettingContent?.text = str
    }
}
