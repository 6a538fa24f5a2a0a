/*
 * Collects work-hour values into a collector bound to this fragment, without lifecycle gating.
 */
package com.solrino.coach.fragments

internal suspend fun HomeFragment.collectWorkHour() {
    userViewModel.workHourModel.flow.collect(WorkHourCollector(this))
}
