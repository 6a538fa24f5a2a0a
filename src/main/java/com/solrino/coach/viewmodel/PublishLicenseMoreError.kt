/*
 * Emits null, the same failure signal that publishLicenseMore sends.
 */
package com.solrino.coach.viewmodel

/**
 * 加载更多驾照课程出错时发布空结果。
 */
internal suspend fun CourseCenterViewModel.publishLicenseMoreError() {
    courseLicenseListMoreModel.emit(null)
}
