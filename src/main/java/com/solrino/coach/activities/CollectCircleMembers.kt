/*
 * Feeds circle member data to MemberInfoCollector while the owner is at least minActiveState;
 * collection is cancelled below that state and restarted on return.
 */
package com.solrino.coach.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CircleSettingActivity.collectCircleMembers(
    owner: AppCompatActivity,
    minActiveState: Lifecycle.State
) {
    owner.lifecycle.repeatOnLifecycle(minActiveState) {
        getCircleViewModel().circleMemberModel.flow.collect(MemberInfoCollector(this@collectCircleMembers))
    }
}
