/*
 * Toasts the message when run, skipping null or empty text; request classes post it to the main
 * handler.
 */
package app.dallatra.com.viewmodel

import android.text.TextUtils
import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

public class ShowToastRunnable(private val message: String?) : Runnable {

    override fun run() {
        if (!TextUtils.isEmpty(message)) {
            showToast(CoreApp.getContext(), message!!)
        }
    }

}
