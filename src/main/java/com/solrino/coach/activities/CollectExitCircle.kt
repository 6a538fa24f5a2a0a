/*
 * Collects the exit-circle flow and passes each emitted value to ExitResultCollector.
 */
package com.solrino.coach.activities

internal suspend fun collectExitCircle(owner: CircleSettingActivity) {
    owner.getCircleViewModel().exitCircleModel.flow.collect(ExitResultCollector(owner))
}
