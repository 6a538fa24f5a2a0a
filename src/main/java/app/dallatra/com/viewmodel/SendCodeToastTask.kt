/*
 * A Runnable that toasts the send-code error message. It skips a null or empty message.
 */
package app.dallatra.com.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

class SendCodeToastTask(
    private val message: String?
) : Runnable {
    override fun run() {
        if (!message.isNullOrEmpty()) {
            showToast(CoreApp.context(), message)
        }
    }
}
