/*
 * Downloads an update APK through the system DownloadManager, records its version and path in
 * TripContext, and opens the package installer on it. downloadApk first reuses a stored file for
 * the same version; otherwise it enqueues a download and registers a receiver for the completion
 * broadcast. That receiver checks the status with isDownloadSuccessful before saving the path and
 * calling onSuccess. The downloading flag, downloadId and downloadReceiver are shared between a
 * call and its receiver, so only one download runs at a time.
 */
package com.solrino.coach.manager

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import cn.evvitra.ad.inland.ja.TripContext
import java.io.File
import kotlin.io.use

object AppUpdateManager {
    private const val apkMimeType = "application/vnd.android.package-archive"

    /**
     * Set just before enqueueing and cleared only when the matching completion broadcast arrives;
     * while true, later downloadApk calls return without calling either callback.
     */
    private var downloading = false
    private var downloadReceiver: BroadcastReceiver? = null
    private var downloadId: Long = -1L

    /**
     * True only when a path is stored, the stored version equals versionName, and that file still
     * exists on disk.
     */
    fun hasDownloadedApk(versionName: String?): Boolean {
        val path = TripContext.INSTANCE.appUpdateApkPath
        return !TextUtils.isEmpty(path) &&
            TripContext.INSTANCE.appUpdateApkVersion == versionName &&
            File(path).exists()
    }

    fun getDownloadedApk(): File? {
        val path = TripContext.INSTANCE.appUpdateApkPath
        if (TextUtils.isEmpty(path)) return null
        return File(path).takeIf { it.exists() }
    }

    fun installApk(context: Context, apkFile: File?) {
        val file = apkFile?.takeIf { it.exists() } ?: return
        // The installer needs a content URI rather than a file path; the read-grant flag lets it
        // open that URI, and FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context.
        val uri = FileProvider.getUriForFile(context, "app.dallatra.com.fileprovider", file)
        context.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, apkMimeType)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        )
    }

    fun downloadApk(
        context: Context,
        downloadUrl: String?,
        versionName: String?,
        onSuccess: (File) -> Unit,
        onFailed: (() -> Unit)? = null
    ) {
        // Missing input or an active download returns silently; onFailed is not called in these
        // cases.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(versionName) || downloading) return

        val appContext = context.applicationContext
        // Falls back to internal storage when the app's external downloads directory is
        // unavailable.
        val targetDir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: appContext.filesDir
        if (!targetDir.exists()) {
            targetDir.mkdirs()
        }
        // The version is part of the name, so versionName "2.1" gives driving_update_2.1.apk, and
        // each version gets its own file.
        val targetFile = File(targetDir, "driving_update_$versionName.apk")
        if (hasDownloadedApk(versionName) && targetFile.exists()) {
            TripContext.INSTANCE.appUpdateApkVersion = versionName ?: ""
            TripContext.INSTANCE.appUpdateApkPath = targetFile.absolutePath
            onSuccess(targetFile)
            return
        }
        // A leftover file with this name that isn't recorded as complete is removed before the
        // download writes there.
        if (targetFile.exists()) {
            targetFile.delete()
        }

        val request = DownloadManager.Request(Uri.parse(downloadUrl))
            .setTitle("\u5b89\u5168\u884c\u8f66")
            .setDescription("\u6b63\u5728\u4e0b\u8f7d\u6700\u65b0\u7248\u5b89\u88c5\u5305")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(Uri.fromFile(targetFile))
            .setMimeType(apkMimeType)
            .setAllowedOverMetered(false)
            .setAllowedOverRoaming(false)

        val manager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        // The flag is not yet set here, so a later call can try again.
        if (manager == null) {
            onFailed?.invoke()
            return
        }

        downloading = true
        downloadId = manager.enqueue(request)
        // A receiver from an earlier call is dropped; runCatching covers the exception thrown when
        // it is no longer registered.
        downloadReceiver?.let {
            runCatching { appContext.unregisterReceiver(it) }
        }

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context?, intent: Intent?) {
                val completedId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
                // Broadcasts for any other download ID are ignored and leave the receiver in
                // place.
                if (completedId != downloadId) return

                downloading = false
                runCatching { appContext.unregisterReceiver(this) }
                downloadReceiver = null

                if (isDownloadSuccessful(manager, completedId) && targetFile.exists()) {
                    TripContext.INSTANCE.appUpdateApkVersion = versionName ?: ""
                    TripContext.INSTANCE.appUpdateApkPath = targetFile.absolutePath
                    onSuccess(targetFile)
                } else {
                    if (targetFile.exists()) {
                        targetFile.delete()
                    }
                    onFailed?.invoke()
                }
            }
        }
        downloadReceiver = receiver
        // From Android 13 on, a dynamically registered receiver must declare whether it is
        // exported; this one is not.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(
                receiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            appContext.registerReceiver(receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    private fun isDownloadSuccessful(manager: DownloadManager, id: Long): Boolean {
        val query = DownloadManager.Query().setFilterById(id)
        // A null cursor, no matching row or a missing status column all count as failure.
        manager.query(query)?.use { cursor ->
            if (!cursor.moveToFirst()) return false
            val statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
            if (statusIndex < 0) return false
            return cursor.getInt(statusIndex) == DownloadManager.STATUS_SUCCESSFUL
        }
        return false
    }
}
