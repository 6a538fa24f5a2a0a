/*
 * Feeds update results to UpdateInfoCollector, with no lifecycle gating.
 */
package com.solrino.coach.activities

internal suspend fun CircleSettingActivity.collectUpdateInfo() {
    getCircleViewModel().updateInfoModel.flow.collect(UpdateInfoCollector(this))
}
