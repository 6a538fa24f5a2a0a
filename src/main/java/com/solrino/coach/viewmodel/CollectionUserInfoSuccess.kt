/*
 * When the user-info collection response reports success, sets the shared TripContext versionCode
 * to 1058; a failed response changes nothing.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext
import com.velviren.core.network.ZMResponse

object CollectionUserInfoSuccess : (ZMResponse<Boolean>) -> Unit {

    override fun invoke(response: ZMResponse<Boolean>) {
        if (response.success){
            TripContext.INSTANCE.versionCode = 1058
        }
    }
}
