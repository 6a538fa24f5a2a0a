/*
 * A Runnable that shows the given error text as an application-context toast when run, unless the
 * text is empty.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

class UploadHeadToastRunnable(val error: String) : Runnable {
    override fun run() {
        if (!TextUtils.isEmpty(error)) {
            showToast(CoreApp.appContext(), error)
        }
    }
}
