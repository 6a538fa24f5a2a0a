package app.dallatra.com.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

/** Shows the message of a failed basic question request; posted to the main thread. */
class BasicQuestionToastTask(
    private val message: String?
) : Runnable {
    override fun run() {
        if (!message.isNullOrEmpty()) {
            showToast(CoreApp.appContext(), message)
        }
    }
}
