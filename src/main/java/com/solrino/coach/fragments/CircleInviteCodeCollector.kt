/*
 * Stores a non-empty invite code in TripContext and on the fragment. Circle members are requested
 * from the view model on every emission, even an empty one.
 */
package com.solrino.coach.fragments

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext
import kotlinx.coroutines.flow.FlowCollector

class CircleInviteCodeCollector(private val fragment: CircleFragment) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (TextUtils.isEmpty(value).not()) {
            TripContext.INSTANCE.setCircleInviteCode(value ?: "")
            fragment.inviteCode = value
        }
        fragment.circleViewModel.requestCircleMember()
    }
}
