/*
 * Publishes the check response's data on the view model's course status flow from its scope, using
 * false when data is null.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

class CheckCourseSuccessHandler(private val viewModel: CourseCenterViewModel) : (ZMResponse<Boolean>) -> Unit {

    override fun invoke(resp: ZMResponse<Boolean>) {
        viewModel.viewModelScope.launch {
            viewModel.courseStatusModel.emit(resp.data ?: false)
        }
    }
}
