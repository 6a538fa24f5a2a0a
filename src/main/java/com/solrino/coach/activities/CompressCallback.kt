/*
 * Adapts compression results to a key-value picker callback: success passes the source and the
 * compressed file's absolute path, failure passes the source with null, and a null listener
 * ignores both.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.CompressListener
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

internal class CompressCallback(
    private val listener: OnKeyValueResultCallbackListener?
) : CompressListener {
    override fun onStart() = Unit

    override fun onSuccess(source: String, compressFile: File) {
        listener?.onCallback(source, compressFile.absolutePath)
    }

    override fun onError(source: String, e: Throwable) {
        listener?.onCallback(source, null)
    }
}
