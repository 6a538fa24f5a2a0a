/*
 * Sends each non-null update check result to the WiFi auto-download handler. The update dialog is
 * then shown only if the version passes the threshold, no drive is in progress, no dialog was
 * shown today and no WiFi auto-download applies. Any exception is swallowed.
 */
package com.solrino.coach

import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import app.dallatra.com.dialogs.AppUpdateDialog
import com.solrino.coach.manager.AppUpdateManager
import com.solrino.coach.manager.DialogManager
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.UpdateBean

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateCheckCollector(
    private val activity: MainActivity
) : FlowCollector<UpdateBean?> {
    override suspend fun emit(value: UpdateBean?) {
        try {
            if (value == null) return

            val versionAll = value.appVersion?.replace(".", "")?.toInt() ?: 0
            val nowDate = DateHelper.getCurrentDateV2()

            // 处理 WiFi 自动下载
            activity.handleWifiAutoDownload(value)

            if (versionAll <= 1058) return
            if (MainManager.isDriving()) return
            if (nowDate == DrivingPrefs.showUpdateDate) return

            // WiFi 下载中不弹窗
            if (DrivingPrefs.wifiAutoDownloadUpdate && MainManager.isWifi() && !value.apkUrl.isNullOrEmpty()) return

            // Saving today's date before showing makes later results on the same day return early.
            DrivingPrefs.showUpdateDate = nowDate
            DialogManager.instance.showDialog(
                AppUpdateDialog.newInstance(
                    value.description ?: "",
                    value.isUpdate() == 1,
                    AppUpdateManager.getDownloadedApk()?.absolutePath,
                    value.apkUrl,
                    value.appVersion
                ),
                2, activity.supportFragmentManager, "AppUpdateDialog"
            )
        } catch (_: Exception) {}
    }
}
