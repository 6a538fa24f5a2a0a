/*
 * Launches in the model's viewModelScope because emit suspends. A successful reply with data is
 * saved as JSON and then emitted to userDriverMode.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.gyf.cactus.core.bean.UserDriverMode
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class DrivingModeHandler(private val model: UserViewModel) : (ZMResponse<UserDriverMode>) -> Unit {
    override fun invoke(response: ZMResponse<UserDriverMode>) {
        model.viewModelScope.launch {
            val data = response.data
            if (response.success && data != null) {
                // Saving comes before emit, so the JSON copy exists when collectors receive the
                // mode.
                DrivingPrefs.setModeConfig(JsonUtils.buildJsonStr(data))
                model.userDriverMode.emit(data)
            }
        }
    }
}
