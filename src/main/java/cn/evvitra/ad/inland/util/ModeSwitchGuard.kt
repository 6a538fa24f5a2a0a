package cn.evvitra.ad.inland.util

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity

/**
 * The Bluetooth recording mode reads the connected devices, which needs BLUETOOTH_CONNECT from
 * Android 12 on: the switch runs once it is granted; a refusal leaves the mode as it was.
 */
object ModeSwitchGuard {
    fun run(activity: FragmentActivity, onAllowed: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            PermissionChecker.isGranted(activity, Manifest.permission.BLUETOOTH_CONNECT)
        ) {
            onAllowed()
            return
        }
        PermissionChecker.with(activity).permission(Manifest.permission.BLUETOOTH_CONNECT)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) onAllowed()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    activity.toast("请先授权蓝牙权限")
                    if (doNotAskAgain) PermissionChecker.startPermissionActivity(activity, permissions)
                }
            })
    }
}
