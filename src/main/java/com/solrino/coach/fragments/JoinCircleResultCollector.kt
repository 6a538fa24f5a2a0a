/*
 * Hides the progress dialog for every join result. A success toast appears only when the result is
 * true.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.toast
import kotlinx.coroutines.flow.FlowCollector

class JoinCircleResultCollector(private val fragment: CircleFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.dismissPD()
        if (value) {
            fragment.toast("加入成功")
        }
    }
}
