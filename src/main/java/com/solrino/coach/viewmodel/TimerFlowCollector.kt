/*
 * Turns each upstream tick into a true value on the view model's timerValue, sent from a coroutine
 * in viewModelScope; failures are logged and reported to Bugly.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import cn.evvitra.ad.inland.util.DrivingLog

import com.tencent.bugly.crashreport.CrashReport

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class TimerFlowCollector<T>(private val viewModel: HomeViewModel) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        try {
            // Launching means emit returns without waiting for timerValue to accept the value.
            viewModel.viewModelScope.launch {
                viewModel.timerValue.emit(true)
            }
        } catch (e: Exception) {
            DrivingLog.e("did_coach", "Home error in timer loop", e)
            CrashReport.postCatchedException(Exception("Home error in timer loop:" + e.message))
        }
    }
}
