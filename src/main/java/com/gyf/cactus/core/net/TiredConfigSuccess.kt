/*
 * On a successful result, serializes the returned TiredConfig to JSON and stores it in
 * DrivingPrefs.tiredConfig, replacing any earlier value. A failed result or null data leaves the
 * stored string untouched.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.network.ZMResponse

internal object TiredConfigSuccess : ((ZMResponse<TiredConfig>) -> Unit) {

    override fun invoke(result: ZMResponse<TiredConfig>) {
        if (result.success) {
            result.data?.let {
                DrivingPrefs.tiredConfig = JsonUtils.buildJsonStr(it)
            }
        }
    }
}
