/*
 * Data event carrying the View of an attach notification.
 */
package cn.evvitra.ad.inland.util

import android.view.View

data class ViewAttachAttachedEvent(override val view: View) : ViewEvent()
