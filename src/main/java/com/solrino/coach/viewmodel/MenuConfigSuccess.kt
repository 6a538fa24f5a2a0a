/*
 * Applies a menu-config response. Only a successful response that carries data is used: two
 * display flags are stored in DrivingPrefs, then the config is emitted to platformMode. Any other
 * response emits nothing.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.gyf.cactus.core.bean.MenuConfig
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

internal class MenuConfigSuccess(
    private val viewModel: UserViewModel
) : (ZMResponse<MenuConfig>) -> Unit {

    override fun invoke(response: ZMResponse<MenuConfig>) {
        viewModel.viewModelScope.launch {
            if (response.success && response.data != null) {
                // Both flags are strict equality checks, so consoleDisplay 1 with
                // journeyWayDisplay 2 gives open platform true and journey support false.
                DrivingPrefs.setOpenPlatform(response.data?.consoleDisplay == 1)
                DrivingPrefs.setSupportJourney(response.data?.journeyWayDisplay == 0)
                // The prefs are written before the emit, so a collector that reads DrivingPrefs
                // already sees the new flags.
                viewModel.platformMode.emit(response.data)
            }
        }
    }
}
