/*
 * On success, stores the config's journeyApprove value as the trip approval status, using -1 when
 * it is null. A failed response changes nothing.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext
import com.gyf.cactus.core.bean.ApproveConfig
import com.velviren.core.network.ZMResponse

/**
 * 处理接口结果
 */
object CompanyConfigSuccess : (ZMResponse<ApproveConfig?>) -> Unit {
    override fun invoke(response: ZMResponse<ApproveConfig?>) {
        if (response.success) {
            TripContext.INSTANCE.setApproveStatus(response.data?.journeyApprove ?: -1)
        }
    }
}
