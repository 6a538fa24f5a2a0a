/*
 * Acts on the storage-permission result for the share page: a full grant saves the card image, a
 * partial grant or plain denial shows a toast, and a permanent denial passes the denied list to
 * PermissionChecker.startPermissionActivity.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.OnPermissionCallback
import cn.evvitra.ad.inland.util.PermissionChecker

class PermissionResultCallback(private val activity: JourneyShareActivity) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, isAll: Boolean) {
        if (isAll) {
            // 获得存储权限，保存图片到相册
            activity.saveShareImage()
        } else {
            // 获取部分权限成功，但部分权限未正常授予
            activity.toast("获取部分权限成功，但部分权限未正常授予")
        }
    }

    override fun onDenied(permissions: MutableList<String>, isNever: Boolean) {
        if (isNever) {
            PermissionChecker.startPermissionActivity(activity, permissions)
        } else {
            activity.toast("获取权限失败")
        }
    }
}
