/*
 * Callback that, for any cause, marks the shared resumed flag, unregisters its upload service by
 * key, and cancels that upload.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.util.OssUploadService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

internal class OssUploadCancelHandler(
    private val resumed: AtomicBoolean,
    private val services: ConcurrentHashMap<String, OssUploadService>,
    private val key: String,
    private val ossService: OssUploadService
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // Ends true whether or not it was set before.
        resumed.compareAndSet(false, true)
        services.remove(key)
        ossService.cancelUpload()
    }
}
