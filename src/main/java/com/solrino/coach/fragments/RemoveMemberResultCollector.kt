/*
 * Hides the progress dialog whatever the outcome. Only a true result shows a success toast.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.toast
import kotlinx.coroutines.flow.FlowCollector

class RemoveMemberResultCollector(private val fragment: CircleFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.dismissPD()
        if (value) {
            fragment.toast("移除成功")
        }
    }
}
