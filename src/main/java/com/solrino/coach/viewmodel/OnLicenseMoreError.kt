/*
 * Reports a failed license load-more as a null emission, launched in the view model's scope.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * 处理加载更多驾照课程出错的回调。
 */
private fun CourseCenterViewModel.onLicenseMoreError(error: Throwable) {
    viewModelScope.launch {
        publishLicenseMoreError()
    }
}
