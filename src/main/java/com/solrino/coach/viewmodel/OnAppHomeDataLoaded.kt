/*
 * Publishes a loaded home bean. On success it stores the vehicle list as JSON in bindCarConfig and
 * then emits the bean. Otherwise it emits null.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.gyf.cactus.core.bean.CenterBean
import kotlinx.coroutines.launch

internal fun HomeViewModel.onAppHomeDataLoaded(bean: CenterBean) {
    viewModelScope.launch {
        if (bean.success) {
            // This runs before the emit, so collectors of the bean can already read the saved
            // vehicle config.
            DrivingPrefs.bindCarConfig = JsonUtils.buildJsonStr(bean.appHomeResponse?.userVehicleList)
            homeBeanModel.emit(bean)
        } else {
            homeBeanModel.emit(null)
        }
    }
}
