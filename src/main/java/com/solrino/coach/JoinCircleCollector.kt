/*
 * Suspends the calling coroutine while it collects join-circle results with a
 * ProgressDismissCollector.
 */
package com.solrino.coach

// 收集加入圈子的结果：关闭进度框并切换到第 4 个菜单项
internal suspend fun MainActivity.registerJoinCircleObserver() {
    circleViewModel.joinCircleModel.flow.collect(ProgressDismissCollector(this))
}
