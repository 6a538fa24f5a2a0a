package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.PermissionListener
import cn.evvitra.ad.inland.util.toast

/**
 * 权限回调
 */
class PermissionCallback(private val activity: CircleSettingActivity) :
    PermissionListener {

    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        // With doNotAskAgain set, the permission screen opens instead of a toast.
        if (doNotAskAgain) {
            PermissionChecker.startPermissionActivity(activity, permissions)
        } else {
            activity.toast("获取权限失败")
        }
    }

    override fun onGranted(permissions: List<String>, all: Boolean) {
        // The picker opens only when every permission is granted; a partial grant just toasts.
        if (all) {
            activity.openImagePicker(activity.imageEngine)
        } else {
            activity.toast("获取部分权限成功，但部分权限未正常授予")
        }
    }
}
