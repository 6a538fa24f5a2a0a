/*
 * Stores a successful fatigue config response as a JSON string in the tiredConfig property of
 * DrivingPrefs; failed responses and null data leave the stored value unchanged.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils

import com.gyf.cactus.core.bean.TiredConfig
import com.velviren.core.network.ZMResponse

/**
 * 请求成功时保存疲劳配置
 */
internal object TiredConfigSaveHandler : (ZMResponse<TiredConfig>) -> Unit {
    override fun invoke(response: ZMResponse<TiredConfig>) {
        if (response.success) {
            response.data?.let {
                DrivingPrefs.tiredConfig = JsonUtils.buildJsonStr(it)
            }
        }
    }
}
