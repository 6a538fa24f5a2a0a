/*
 * Collects the disband-circle flow and passes each emitted value to DisbandResultCollector.
 */
package com.solrino.coach.activities

internal suspend fun collectDisbandCircle(owner: CircleSettingActivity) {
    owner.getCircleViewModel().disbandCircleModel.flow.collect(DisbandResultCollector(owner))
}
