/*
 * Handles permission results for PersonalActivity. A full grant opens the gallery with the
 * activity's image engine. A partial grant or a denial only gives feedback.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.PermissionListener
import cn.evvitra.ad.inland.util.toast

/**
 * 权限回调
 */
class PermissionCallback(val activity: PersonalActivity) : PermissionListener {

    /**
     * When neverAskAgain is true, the user is sent to PermissionChecker's permission screen.
     * Otherwise a failure toast is shown.
     */
    override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {
        if (neverAskAgain) {
            PermissionChecker.startPermissionActivity(activity, permissions)
        } else {
            activity.toast("获取权限失败")
        }
    }

    /**
     * The gallery opens only when every requested permission was granted. A partial grant shows a
     * toast and nothing else.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            activity.openGallery(activity.imageEngine)
        } else {
            activity.toast("获取部分权限成功，但部分权限未正常授予")
        }
    }

}
