/*
 * Forwards a finished paged request to courseV2MoreModel from the view model's scope: the data
 * when success is true, otherwise null, so collectors see null for both server and network
 * failures.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope

import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.launch

internal class RequestSubCourseV2MoreResultHandler(
    private val viewModel: CourseCenterViewModel
) : Function1<ZMResponse<CoreCourseResultV2>, Unit> {
    override fun invoke(response: ZMResponse<CoreCourseResultV2>) {
        viewModel.viewModelScope.launch {
            with(viewModel){
                if(response.success) courseV2MoreModel.emit(response.data)
                else courseV2MoreModel.emit(null)
            }
        }
    }
}
