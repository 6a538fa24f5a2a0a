/*
 * Saves the API key into TripContext only when the response succeeded and carries a non-empty key.
 */
package com.gyf.cactus.core.net

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.velviren.core.network.ZMResponse

internal object CactusViewModelApiKeyResponseHandler : (ZMResponse<String>) -> Unit {
    override fun invoke(response: ZMResponse<String>) {
        // A null payload becomes an empty string, so it is skipped like a blank key.
        val value = response.data ?: ""
        if (response.success && !TextUtils.isEmpty(value)) {
            TripContext.setApiKey(value)
        }
    }
}
