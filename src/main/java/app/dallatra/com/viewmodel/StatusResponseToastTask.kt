/*
 * Runnable that shows a toast with the application context only when its message is not empty.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

class StatusResponseToastTask(private val message: String) : Runnable {
    override fun run() {
        if (!TextUtils.isEmpty(message)) {
            showToast(CoreApp.appContext(), message)
        }
    }
}
