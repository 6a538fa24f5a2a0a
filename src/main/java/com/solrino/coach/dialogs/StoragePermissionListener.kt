/*
 * Handles the result of the storage permission request started from RouteShareDialog. A full grant
 * runs the dialog's saveImage, and a partial grant or a plain denial shows a toast. A denial
 * marked do-not-ask-again passes the permissions to PermissionChecker.startPermissionActivity
 * instead.
 */
package com.solrino.coach.dialogs

import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.PermissionListener
import cn.evvitra.ad.inland.util.toast

class StoragePermissionListener(private val dialog: RouteShareDialog) : PermissionListener {

    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            PermissionChecker.startPermissionActivity(dialog.requireContext(), permissions)
        } else {
            dialog.toast("获取权限失败")
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            dialog.saveImage()
        } else {
            dialog.toast("获取部分权限成功，但部分权限未正常授予")
        }
    }
}
