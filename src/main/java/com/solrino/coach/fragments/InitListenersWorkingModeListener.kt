/*
 * prepareForModeChange runs first for every mode, and any value but 2, even unexpected ones, loads
 * defaults.
 */
package com.solrino.coach.fragments

/** 工作模式选择回调：模式 2 获取工作时长，其余模式走默认刷新 */
internal fun HomeFragment.onWorkingModeSelected(mode: Int) {
    prepareForModeChange()
    if (mode == 2) {
        userViewModel.getWorkingHours()
    } else {
        loadDefaultModeData()
    }
}
