package app.dallatra.com.viewmodel

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

/** Shows the message of a failed response; posted to the main thread. */
class SendPdfToast(
    private val message: String?
) : Runnable {
    override fun run() {
        // A null or empty message shows no toast.
        if (!message.isNullOrEmpty()) {
            showToast(CoreApp.appContext(), message)
        }
    }
}
