/*
 * Lets non-suspending callback code reach the suspending publishLicenseMore by launching it in
 * viewModelScope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 处理加载更多驾照课程的响应回调。
 */
private fun CourseCenterViewModel.onLicenseMoreResult(response: ZMResponse<CoreCourseLicenseBean>) {
    viewModelScope.launch {
        publishLicenseMore(response)
    }
}
