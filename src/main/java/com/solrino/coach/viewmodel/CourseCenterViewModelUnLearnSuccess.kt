/*
 * Delivers an un-learn response to courseHomeModel in the view model's scope, emitting its data
 * when success is set and null otherwise. Observers therefore see the same null as when the error
 * handler runs.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.course.bean.CoreCourseVideoBean
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

internal class CourseCenterViewModelUnLearnSuccess(private val vm: CourseCenterViewModel) :
    (ZMResponse<CoreCourseVideoBean>) -> Unit {

    override fun invoke(result: ZMResponse<CoreCourseVideoBean>) {
        vm.viewModelScope.launch {
            if (result.success) {
                vm.courseHomeModel.emit(result.data)
            } else {
                vm.courseHomeModel.emit(null)
            }
        }
    }
}
