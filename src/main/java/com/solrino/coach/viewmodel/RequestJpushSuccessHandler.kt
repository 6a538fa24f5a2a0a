/*
 * Stores the id in DrivingPrefs.jpushId only when the response succeeds, so a failed request keeps
 * the previous id.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import com.velviren.core.network.ZMResponse

private class RequestJpushSuccessHandler(private val id: String) : (ZMResponse<Boolean>) -> Unit {
    override fun invoke(response: ZMResponse<Boolean>) {
        if (response.success) {
            DrivingPrefs.jpushId = id
        }
    }
}
