/*
 * Updates the activity's red point from each unread message count, passing 0 when the result or
 * its count is null.
 */
package com.solrino.coach

import com.gyf.cactus.core.net.driving.bean.MessageCount

import kotlinx.coroutines.flow.FlowCollector

internal class UnreadCountCollector(private val activity: MainActivity) : FlowCollector<MessageCount?> {
    override suspend fun emit(value: MessageCount?) {
        activity.refreshRedPoint(value?.unreadMsgCount?.toInt() ?: 0)
    }
}
