/*
 * On any request error, launches a coroutine in the view model's scope that emits null to
 * courseLicenseListModel, ignoring the error value itself.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 资质列表请求错误处理类
 * 处理请求异常时的错误响应
 */
class LicenseErrorHandler(private val model: CourseCenterViewModel) {
    fun invoke(error: Throwable) {
        model.viewModelScope.launch {
            // 请求出错时发送空数据
            model.courseLicenseListModel.emit(null)
        }
    }
}
