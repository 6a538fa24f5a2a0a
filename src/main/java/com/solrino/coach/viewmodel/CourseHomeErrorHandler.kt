/*
 * Reacts to any failure by emitting null into courseHomeModel from viewModelScope, without
 * inspecting the throwable.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

private class CourseHomeErrorHandler(private val viewModel: CourseCenterViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.viewModelScope.launch {
            viewModel.courseHomeModel.emit(null)
        }
    }
}
