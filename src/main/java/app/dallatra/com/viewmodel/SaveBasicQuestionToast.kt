package app.dallatra.com.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

/** Shows the message of a failed response; posted to the main thread. */
class SaveBasicQuestionToast(
    private val message: String?
) : Runnable {
    override fun run() {
        // A null or empty message shows no toast, so a blank msg stays silent.
        if (!message.isNullOrEmpty()) {
            showToast(CoreApp.appContext(), message)
        }
    }
}
