/*
 * Passes a V2 sub-course response from non-suspending code to publishSubCourseV2 by launching in
 * viewModelScope, which is cancelled when the view model is cleared.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseResultV2
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 处理 V2 子课程列表的响应回调。
 */
private fun CourseCenterViewModel.onSubCourseV2Result(response: ZMResponse<CoreCourseResultV2>) {
    viewModelScope.launch {
        publishSubCourseV2(response)
    }
}
