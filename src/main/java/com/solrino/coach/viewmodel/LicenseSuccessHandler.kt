/*
 * Routes a finished license request into courseLicenseListModel from a coroutine in the view
 * model's scope. It emits the payload when success is set and null otherwise.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.launch

/**
 * 资质列表请求成功处理类
 * 处理成功的资质列表数据响应
 */
class LicenseSuccessHandler(private val model: CourseCenterViewModel) {
    fun invoke(response: ZMResponse<CoreCourseLicenseBean>) {
        // Launching here lets this non-suspending handler call the suspending emit.
        model.viewModelScope.launch {
            // 只有成功的响应才处理数据
            if (response.success) {
                model.courseLicenseListModel.emit(response.data)
            }else{
                // 响应失败时发送空数据
                model.courseLicenseListModel.emit(null)
            }
        }
    }
}
