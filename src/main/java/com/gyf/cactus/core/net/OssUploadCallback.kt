/*
 * Turns an OssUploadService completion callback into a resumed coroutine. A reported success with
 * a non-blank URL resumes with that URL, and anything else resumes with a JourneyUploadException.
 * The shared AtomicBoolean lets only the first caller resume the continuation.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.OssUploadService
import com.elvishew.xlog.XLog
import com.gyf.cactus.core.bean.JourneyUploadException
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OssUploadCallback(
    private val uploadTasks: ConcurrentHashMap<String, OssUploadService>,
    private val taskKey: String,
    private val called: AtomicBoolean,
    private val objectKey: String,
    private val file: File,
    private val continuation: CancellableContinuation<String>
) : OssUploadService.SuccessCallback {

    override fun onSuccess(success: Boolean?, url: String?) {
        // The entry is removed before the once-only check, so the entry is cleared even when the
        // continuation was already resumed.
        uploadTasks.remove(taskKey)
        if (!called.compareAndSet(false, true)) {
            return
        }
        XLog.d(
            "journeyUpload oss_callback objectKey=$objectKey, filePath=${file.absolutePath}, " +
                "fileSize=${file.length()}, success=$success, url=$url"
        )
        // success true with a null or blank URL still counts as a failure.
        if (success == true && !url.isNullOrBlank()) {
            continuation.resume(url)
        } else {
            continuation.resumeWithException(
                JourneyUploadException(
                    -1,
                    "OSS upload",
                    "OSS upload failed"
                )
            )
        }
    }
}
