package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.CompressListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/**
 * 压缩结果监听
 */
class CompressCallback(val listener: OnKeyValueResultCallbackListener?) : CompressListener {
    override fun onStart() = Unit
    /**
     * Maps the source key to the compressed file's absolute path.
     */
    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    /**
     * Errors are reported as a null path for that source instead of being propagated.
     */
    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}
