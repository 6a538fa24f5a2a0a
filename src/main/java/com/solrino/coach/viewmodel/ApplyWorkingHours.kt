/*
 * Applies a working-hours response to shared state, saving and emitting the list only when the
 * call succeeded.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.network.ZMResponse

internal suspend fun UserViewModel.applyWorkingHours(response: ZMResponse<List<WorkHour>?>) {
    if (response.success) {
        DrivingPrefs.setWorkHour(JsonUtils.buildJsonStr(response.data))
        workHourModel.emit(response.data)
    } else {
        // Failure emits null and leaves the saved JSON untouched.
        workHourModel.emit(null)
    }
}
