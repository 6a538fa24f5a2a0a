/*
 * Removes a previously queued init callback from the shared list; if it is not there, nothing
 * changes.
 */
package com.solrino.coach.ads

/**
 * 移除初始化回调的实现。
 */
internal class InitCallbackRemoveAction(
    private val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        TosinAdManager.initCallbacks.remove(callback)
    }
}
