/*
 * Routes a group-name response: successful data is emitted to meItemInfoModel, and a failed one
 * shows its message as a toast instead.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.App
import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.velviren.core.network.ZMResponse

internal suspend fun UserViewModel.emitGroupNameResult(response: ZMResponse<MeItemInfoModel>) {
    if (response.success) {
        meItemInfoModel.emit(response.data)
    } else {
        toast(App.instance(), response.msg)
    }
}
